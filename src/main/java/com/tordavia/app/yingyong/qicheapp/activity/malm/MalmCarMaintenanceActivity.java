/*
 * Lists daily group-buy deals of one category from UserApi, picked by the intent's "type" extra
 * (default 0), which sets both the request and the title. initViews creates the list, adapter and
 * callback, attaches the listeners, sends the first page request and sets the title. Each call to
 * loadData requests the current pageOffset and then advances it.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.ab.view.pullview.AbPullListView;
import com.tordavia.app.yingyong.qicheapp.BaseActivity;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.adapter.CarMaintenanceAdapter;
import com.tordavia.app.yingyong.qicheapp.api.UserApi;
import com.tordavia.app.yingyong.qicheapp.bean.TeamBuyInfoBean;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;

import java.util.ArrayList;

public class MalmCarMaintenanceActivity extends BaseActivity {
    AbPullListView listView;
    CarMaintenanceAdapter adapter;
    private HttpCallback listCallback;
    /**
     * The next page to request; loadData sends it and then increases it, so the first call asks
     * for page 0 and leaves 1.
     */
    public int pageOffset = 0;
    public int pageCount = 1;
    ArrayList<TeamBuyInfoBean> dataList = new ArrayList<TeamBuyInfoBean>();
    public TextView titleView;
    public int type = 0;
    private void initViews() {
        listView = (AbPullListView)findViewById(R.id.gd_car_maintenance);
        listCallback = new MaintenanceListCallback(this);
        adapter = new CarMaintenanceAdapter(this, dataList);
        listView.setAdapter(adapter);
        initListeners();
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        // Called after listCallback is created above, since the request passes it.
        loadData();
        titleView = (TextView)findViewById(R.id.tv_appointment);
        // Types 0 to 2 set the title; any other type keeps the layout's own text.
        switch (type) {
            case 0:
                titleView.setText("洗车");
                break;
            case 1:
                titleView.setText("汽车保养");
                break;
            case 2:
                titleView.setText("汽车用品");
                break;
        }
    }
    private void initListeners() {
        listView.setAbOnListViewListener(new MaintenanceListViewListener(this));
        listView.setOnItemClickListener(new MaintenanceItemClickListener(this));
    }

    public void loadData() {
        UserApi userApi = new UserApi();
        ReqParam reqParam = new ReqParam();
        reqParam.addParam("pagerOffset", Integer.valueOf(pageOffset));
        reqParam.addParam("type", Integer.valueOf(type));
        userApi.getDailyGroupBuy(this, reqParam, listCallback);
        pageOffset++;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.car_maintenance);
        // Read before initViews, because both loadData and the title switch depend on type.
        type = getIntent().getIntExtra("type", 0);
        initViews();
    }
}
