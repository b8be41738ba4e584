/*
 * Shows the forum's main section list. onCreate sets an adapter over grids and asks
 * BbsApi.getSections for the sections through MainBbsResultCallback. buildGrids turns the first
 * five entries of bbsForms into MainGrid rows, each with a fixed id and icon and the form's number
 * and name. bbsForms is filled outside this class. Item clicks go to MainBbsItemClickListener.
 */
package com.tordavia.app.yingyong.qicheapp.activity.bbsm;

import android.os.Bundle;
import android.widget.ListView;

import com.tordavia.app.yingyong.qicheapp.BaseActivity;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.adapter.BbsMainAdapter;
import com.tordavia.app.yingyong.qicheapp.api.BbsApi;
import com.tordavia.app.yingyong.qicheapp.bean.bbs.BbsmForm;
import com.tordavia.app.yingyong.qicheapp.entity.MainGrid;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;

import java.util.ArrayList;

public class MainBbsActivty extends BaseActivity {
    private HttpCallback bbsCallback;
    BbsMainAdapter mainAdapter;
    private ListView bbsListView;
    /**
     * Created in the constructor so the adapter built in onCreate holds this same list; buildGrids
     * appends to it.
     */
    private ArrayList<MainGrid> grids;
    /**
     * Null until set elsewhere; while it is null, buildGrids adds nothing.
     */
    ArrayList<BbsmForm> bbsForms;

    public MainBbsActivty() {
        this.grids = new ArrayList();
    }

    private void initCallback()
    {
        this.bbsCallback = new MainBbsResultCallback(this);
    }

    /**
     * Expects bbsForms to hold at least five entries in a fixed order, since each row reads a
     * fixed index. Rows are appended, so a second call adds five more. The adapter is not notified
     * here.
     */
    public void buildGrids()
    {
        if (this.bbsForms != null)
        {
            MainGrid cheyouhuiGrid = new MainGrid();
            // Ids run 0 to 4 in the order the rows are added, so the third row gets id 2.
            cheyouhuiGrid.setId(0);
            cheyouhuiGrid.setImgid(R.drawable.bbs_cheyouhui);
            cheyouhuiGrid.setUsString(this.bbsForms.get(0).bbsNum);
            cheyouhuiGrid.setZhString(this.bbsForms.get(0).bbsName);
            this.grids.add(cheyouhuiGrid);

            MainGrid chexingGrid = new MainGrid();
            chexingGrid.setId(1);
            chexingGrid.setUsString(this.bbsForms.get(1).bbsNum);
            chexingGrid.setImgid(R.drawable.bbs_chexing);
            chexingGrid.setZhString(this.bbsForms.get(1).bbsName);
            this.grids.add(chexingGrid);

            MainGrid tuangouGrid = new MainGrid();
            tuangouGrid.setId(2);
            tuangouGrid.setUsString(this.bbsForms.get(2).bbsNum);
            tuangouGrid.setImgid(R.drawable.bbs_tuangou);
            tuangouGrid.setZhString(this.bbsForms.get(2).bbsName);
            this.grids.add(tuangouGrid);

			MainGrid chengshiGrid = new MainGrid();
            chengshiGrid.setId(3);
            chengshiGrid.setUsString(this.bbsForms.get(3).bbsNum);
            chengshiGrid.setImgid(R.drawable.bbs_chengshi);
            chengshiGrid.setZhString(this.bbsForms.get(3).bbsName);
            this.grids.add(chengshiGrid);

			MainGrid zaixianGrid = new MainGrid();
            zaixianGrid.setId(4);
            zaixianGrid.setUsString(this.bbsForms.get(4).bbsNum);
            zaixianGrid.setImgid(R.drawable.bbs_zaixian);
            zaixianGrid.setZhString(this.bbsForms.get(4).bbsName);
            this.grids.add(zaixianGrid);
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bbs_main);

        this.bbsListView = ((ListView) findViewById(R.id.bbs_lv));
        // The callback must exist before getSections receives it below.
        initCallback();
        this.mainAdapter = new BbsMainAdapter(this, this.grids);
        this.bbsListView.setAdapter(this.mainAdapter);
        this.bbsListView.setOnItemClickListener(new MainBbsItemClickListener(this));
        BbsApi bbsApi = new BbsApi();
        // Sent with an empty parameter set.
        ReqParam reqParam = new ReqParam();
        bbsApi.getSections(this, reqParam, this.bbsCallback);
    }
}
