/*
 * Lists insurance points near the device. onCreate makes sure the shared Baidu map manager exists
 * and reads the search radius from the application value "distanceScan", storing the default when
 * it is absent. It then sets up the POI search, starts location fixes every 1000 ms and wires the
 * pull-to-refresh list. Location, search and list events go to listener objects built around this
 * activity. onResume restarts the search from page 1 when distanceScan has changed; onDestroy
 * stops the location client.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.ab.view.pullview.AbPullListView;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.tordavia.app.yingyong.qicheapp.BaseActivity;
import com.tordavia.app.yingyong.qicheapp.FrameApplication;
import com.tordavia.app.yingyong.qicheapp.MapErrorListener;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.adapter.InsuranceInfoAdapter;
import com.tordavia.app.yingyong.qicheapp.api.InsuranceApi;
import com.tordavia.app.yingyong.qicheapp.bean.convenience.ConvenienceForm;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;

import java.util.ArrayList;

public class InsuranceInfoActivity extends BaseActivity{
	AbPullListView insuranceListView;
	GeoPoint currentPoint;
	ArrayList<ConvenienceForm> insuranceList;
	InsuranceInfoAdapter insuranceAdapter;
	FrameApplication app;
	private boolean locationInited = false;
	MKSearch poiSearch = null;
	LocationClient locationClient;
	String logTag = "InsuranceInfoActivity";
	int pageNo = 1;
	/**
	 * Radius passed to poiSearchNearBy; 1000 until replaced by the application value distanceScan.
	 */
	int searchRadius = 1000;
	private HttpCallback nearbyCallback;
    /**
     * 初始化请求
     */
    private void initNearbyCallback() {
        this.nearbyCallback = new NearbyConvenienceCallback(this);
    }
    
    private void initLoadCallback() {
        this.loadCallback = new RecommendConvenienceCallback(this);
    }
	HttpCallback loadCallback;
	InsuranceApi insuranceRequest;
	
	LocationData locationData = null;
	public InsuranceLocationListener locationListener = new InsuranceLocationListener(this);
	Button actionButton = null;
	boolean isFirstLoad;
	
	private void initPoiSearch(){
		// Builds the shared manager only when it is null, so an existing one is reused. After
		// onResume has nulled it, this call creates a new one.
		if (FrameApplication.mapManager == null) {
			FrameApplication.mapManager = new BMapManager(this);
			FrameApplication.mapManager.init("YOUR_BAIDU_MAP_AK", new MapErrorListener());
		}
		// A new MKSearch on each call, bound to the current manager, with results going to an
		// InsuranceSearchListener.
		poiSearch = new MKSearch();
		poiSearch.init(FrameApplication.mapManager, new InsuranceSearchListener(this));
	}
	private void initLocation(){
		locationClient = new LocationClient(this);
		locationClient.setAK("YOUR_BAIDU_MAP_AK");
		locationData = new LocationData();
		locationClient.registerLocationListener(locationListener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 打开gps
		option.setAddrType("all");// 返回的定位结果包含地址信息
		option.setCoorType("bd09ll");// 返回的定位结果是百度经纬度
		option.setScanSpan(1000);// 设置发起定位请求的间隔时间为1000ms
		option.setPriority(LocationClientOption.NetWorkFirst);
		locationClient.setLocOption(option);
		locationClient.start();
	}
	public void initViews(){
		initLoadCallback();
		initNearbyCallback();
		insuranceListView = (AbPullListView)findViewById(R.id.lv_insuranceinfo);
		insuranceList = new ArrayList<ConvenienceForm>();
		insuranceAdapter = new InsuranceInfoAdapter(this, insuranceList, R.layout.insurance_info_item, 
				new int[] { R.id.iv_insuranceinfo_pic, R.id.tv_insuranceinfo_01, R.id.tv_insuranceinfo_juli, R.id.iv_insuranceinfo_dianhua, R.id.tv_insuranceinfo_dingwei, R.id.call_rl });
		insuranceListView.setAdapter(insuranceAdapter);
		insuranceListView.setOnItemClickListener(new InsuranceItemClickListener(this));
		
		insuranceListView.setPullLoadEnable(true);
		insuranceListView.setPullRefreshEnable(true);
		//设置进度条的样式
		insuranceListView.getFooterView().setFooterProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
		insuranceListView.setAbOnListViewListener(new InsuranceListViewListener(this));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (FrameApplication)this.getApplication(); 
		if (FrameApplication.mapManager == null) {
			FrameApplication.mapManager = new BMapManager(this);
			FrameApplication.mapManager.init("YOUR_BAIDU_MAP_AK", new MapErrorListener());
		}
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.insuranceinfo);
		// Example: on the first create no value is stored, so 1000 is written and kept. If
		// distanceScan later holds 3000, a new create adopts 3000. The cast requires the stored
		// value to be an Integer.
		if(app.getValue("distanceScan")==null){
			app.putValue("distanceScan", searchRadius);
		}else{
			searchRadius =  (Integer)app.getValue("distanceScan");
		}
		isFirstLoad=true;
		// Ordered so poiSearch exists before initLocation starts the client that delivers fixes.
		initPoiSearch();
		initLocation();
		initViews();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Clears the shared manager on every resume, so the next initPoiSearch, including the one
		// in the else branch, builds a fresh BMapManager.
		FrameApplication.mapManager = null;
		// The Integer is unboxed for an int comparison. Example: searchRadius 1000 and
		// distanceScan 3000 take this branch, which resets the list and searches with 3000. Equal
		// values go to the else branch instead.
		if(app.getValue("distanceScan")!=null && searchRadius != (Integer)app.getValue("distanceScan")){
			searchRadius = (Integer)app.getValue("distanceScan");
			//同时请求附近数据
			while(!insuranceList.isEmpty()){
        		insuranceList.clear();
        	}
        	// Notified right after clearing, so the list shows empty before new results arrive.
        	insuranceAdapter.notifyDataSetChanged();
        	// Load more starts again after the first page of the new search.
        	pageNo = 1;
			// Without a location fix nothing is requested here.
			if(currentPoint!=null){
				if(insuranceRequest==null)
					insuranceRequest = new InsuranceApi();
				ReqParam param = new ReqParam();
				// The InsuranceApi request carries an empty ReqParam and reports to loadCallback;
				// the nearby POI search uses the new radius around the last known point.
				insuranceRequest.getInsurance(this, param, loadCallback);
				poiSearch.poiSearchNearBy("保险", currentPoint, searchRadius);
			}
		}else{
			// Only a stored 0 in returnfrommap rebuilds the search. Because mapManager was just
			// set to null, initPoiSearch creates both a new manager and a new MKSearch.
			if(app.getValue("returnfrommap")!=null && 0 == (Integer) app.getValue("returnfrommap")){
				initPoiSearch();
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Ends the fixes every second that initLocation started.
		locationClient.stop();
		super.onDestroy();
	}
}
