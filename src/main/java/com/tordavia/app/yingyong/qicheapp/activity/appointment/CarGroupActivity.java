/*
 * Shows a paged, pull-to-refresh list of group-buy cars under a banner carousel. onCreate builds
 * the views, creates the callbacks and starts CarGroupLoadThread, which requests page 0 and the
 * banners. The replies arrive in CarGroupListCallback and SlidingCallback, which append to
 * carGroups and slidingForms and refresh the adapters. CarGroupListListener drives the later pages
 * and the refresh through loadPage. The helper classes read and write this activity's
 * package-visible fields directly, so pageOffset, pageCount and both lists are shared state.
 */
package com.tordavia.app.yingyong.qicheapp.activity.appointment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.ab.view.pullview.AbPullListView;
import com.ab.view.sliding.AbSlidingPlayView;
import com.tordavia.app.yingyong.qicheapp.BaseActivity;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.adapter.MainCarGroupAdapter;
import com.tordavia.app.yingyong.qicheapp.adapter.MainSlidingAdapter;
import com.tordavia.app.yingyong.qicheapp.api.CarAppointmentApi;
import com.tordavia.app.yingyong.qicheapp.bean.CarGroupForm;
import com.tordavia.app.yingyong.qicheapp.bean.SlidingForm;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;

import java.util.ArrayList;

public class CarGroupActivity extends BaseActivity {
	
	/**
	 * pageOffset is the zero-based page sent as pagerOffset. pageCount starts at 1, so a load-more
	 * before the first reply moves the offset to 1, which is not below 1, and only stops the
	 * footer.
	 */
	int pageOffset = 0;
	int pageCount = 1;
	
	ArrayList<CarGroupForm> carGroups = new ArrayList<CarGroupForm>();
	
	ArrayList<SlidingForm> slidingForms;
	
	AbSlidingPlayView slidingPlayView;
	MainSlidingAdapter slidingAdapter;
	
	AbPullListView listView;
	MainCarGroupAdapter carGroupAdapter;
	
    /** 回调 */
    HttpCallback slidingCallback;  
    private HttpCallback listCallback;  
    
    
    /**
     * Must run before loadPage or the load thread, because both hand listCallback or
     * slidingCallback to the API.
     */
    public void initCallbacks() {
    	listCallback = new CarGroupListCallback(this);
    	slidingCallback = new SlidingCallback(this);
    }

    public void loadPage() {
    	CarAppointmentApi r = new CarAppointmentApi();

        ReqParam p = new ReqParam();
        p.addParam("pagerOffset", pageOffset);

        r.getGroupBuyCars(this, p, listCallback);
    }
	
	/* (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_group_appointment);        

        slidingForms = new ArrayList<SlidingForm>();
        slidingAdapter = new MainSlidingAdapter(this, slidingForms);
        
        //添加轮播图head
        LayoutInflater inflater = getLayoutInflater();
        View head = inflater.inflate(R.layout.slidingplayhead, null);  
        slidingPlayView = (AbSlidingPlayView)head.findViewById(R.id.cargroupSlidingPlayView);  
        slidingPlayView.startPlay();
        slidingPlayView.setOnItemClickListener(new SlidingClickListener(this));
        
    
        //设置显示list
        listView = (AbPullListView) this.findViewById(R.id.qichetuangou_lv);
        carGroupAdapter = new MainCarGroupAdapter(this, carGroups);
        listView.addHeaderView(head);
        listView.setAdapter(carGroupAdapter);
        
        //设置回调和监听
        initCallbacks();
        listView.setAbOnListViewListener(new CarGroupListListener(this));
        

        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);

        //listView item click
        listView.setOnItemClickListener(new CarGroupItemClickListener(this));
        
        new CarGroupLoadThread(this).start();
    }

}
