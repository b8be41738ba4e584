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
    private ArrayList<MainGrid> grids;
    ArrayList<BbsmForm> bbsForms;

    public MainBbsActivty() {
        this.grids = new ArrayList();
    }

    private void initCallback()
    {
        this.bbsCallback = new MainBbsResultCallback(this);
    }

    public void buildGrids()
    {
        if (this.bbsForms != null)
        {
            MainGrid maingri = new MainGrid();
            maingri.setId(0);
            maingri.setImgid(R.drawable.bbs_cheyouhui);
            maingri.setUsString(this.bbsForms.get(0).bbsNum);
            maingri.setZhString(this.bbsForms.get(0).bbsName);
            this.grids.add(maingri);

            MainGrid maingrid = new MainGrid();
            maingrid.setId(1);
            maingrid.setUsString(this.bbsForms.get(1).bbsNum);
            maingrid.setImgid(R.drawable.bbs_chexing);
            maingrid.setZhString(this.bbsForms.get(1).bbsName);
            this.grids.add(maingrid);

            MainGrid maingr = new MainGrid();
            maingr.setId(2);
            maingr.setUsString(this.bbsForms.get(2).bbsNum);
            maingr.setImgid(R.drawable.bbs_tuangou);
            maingr.setZhString(this.bbsForms.get(2).bbsName);
            this.grids.add(maingr);

			MainGrid mainarid = new MainGrid();
            mainarid.setId(3);
            mainarid.setUsString(this.bbsForms.get(3).bbsNum);
            mainarid.setImgid(R.drawable.bbs_chengshi);
            mainarid.setZhString(this.bbsForms.get(3).bbsName);
            this.grids.add(mainarid);

			MainGrid mainagrid = new MainGrid();
            mainagrid.setId(4);
            mainagrid.setUsString(this.bbsForms.get(4).bbsNum);
            mainagrid.setImgid(R.drawable.bbs_zaixian);
            mainagrid.setZhString(this.bbsForms.get(4).bbsName);
            this.grids.add(mainagrid);
        }
    }

    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.bbs_main);

        this.bbsListView = ((ListView) findViewById(R.id.bbs_lv));
        initCallback();
        this.mainAdapter = new BbsMainAdapter(this, this.grids);
        this.bbsListView.setAdapter(this.mainAdapter);
        this.bbsListView.setOnItemClickListener(new MainBbsItemClickListener(this));
        BbsApi bbsApi = new BbsApi();
        ReqParam reqParam = new ReqParam();
        bbsApi.getSections(this, reqParam, this.bbsCallback);
    }
}
