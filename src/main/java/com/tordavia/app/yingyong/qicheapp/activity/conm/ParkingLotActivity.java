/*
 * Lists convenience sites near the user for the keyword SharedPrefUtil holds. Location fixes
 * arrive in ParkingLotLocationListener, which uses location and searchPending to start the search.
 * Results come back through ParkingLotSearchListener into convenienceForms and the adapter, and
 * tapping a row goes to ParkingItemClickListener. A range change goes through the default
 * preferences, so distancePrefListener is registered in onCreate and unregistered in onDestroy.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.ab.view.pullview.AbPullListView;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.tordavia.app.yingyong.qicheapp.BaseActivity;
import com.tordavia.app.yingyong.qicheapp.FrameApplication;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.adapter.ConvenienceAdapter;
import com.tordavia.app.yingyong.qicheapp.bean.convenience.ConvenienceForm;
import com.tordavia.app.yingyong.qicheapp.util.SharedPrefUtil;

import java.util.ArrayList;

/**
 * 附近的便民网点：按首页保存的关键字（维修、洗车行、加油站……）在搜索范围内查找，列表点开看路线
 */
public class ParkingLotActivity extends BaseActivity {
	String TAG = "ParkingLotActivity";
	AbPullListView listView;
	/**
	 * Handed to the adapter by reference: filling this same list changes what the adapter shows,
	 * while assigning a new list would not reach it.
	 */
	ArrayList<ConvenienceForm> convenienceForms;
	ConvenienceAdapter adapter;
	/**
	 * 第一次带地址的定位结果
	 */
	GeoPoint location;
	/**
	 * Bound to the application's map manager, which exists because the application's onCreate runs
	 * before any activity.
	 */
	MKSearch search;
	LocationClient locationClient;
	/**
	 * 只有第一次带地址的定位开始搜索
	 */
	boolean searchPending = true;
	String title;
	ParkingDistancePrefListener distancePrefListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.parking_lot);
		// Read once, so a keyword that changes later only shows after the screen is opened again.
		title = SharedPrefUtil.getSearchKeyword(this);
		((TextView) findViewById(R.id.parking_title)).setText(title);
		findViewById(R.id.parking_distance).setOnClickListener(new ParkingDistanceClickListener(this));

		listView = (AbPullListView) findViewById(R.id.parking_lv);
		convenienceForms = new ArrayList<ConvenienceForm>();
		// The id array gives the adapter its item views in a fixed order: image, name, distance,
		// phone, address, call button.
		adapter = new ConvenienceAdapter(this, convenienceForms, R.layout.parking_lot_item, new int[] {
				R.id.parking_item_iv, R.id.parking_item_name, R.id.parking_item_distance, R.id.parking_item_phone,
				R.id.parking_item_address, R.id.parking_item_call });
		listView.setAdapter(adapter);
		// There is no pull to refresh and no load more; the list fills only from searches that
		// location fixes start.
		listView.setPullRefreshEnable(false);
		listView.setPullLoadEnable(false);
		listView.setOnItemClickListener(new ParkingItemClickListener(this));

		// 选择的搜索范围存进偏好后重新搜索
		distancePrefListener = new ParkingDistancePrefListener(this);
		// The default preferences keep change listeners only weakly, so the field holds the strong
		// reference that stops this one from being collected.
		PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(distancePrefListener);

		search = new MKSearch();
		search.init(FrameApplication.mapManager, new ParkingLotSearchListener(this));

		locationClient = new LocationClient(this);
		locationClient.setAK("YOUR_BAIDU_MAP_AK");
		locationClient.registerLocationListener(new ParkingLotLocationListener(this));
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setAddrType("all");// 返回的定位结果包含地址信息
		// bd09ll matches the map's own coordinate system, so fixes go to the search without
		// conversion.
		option.setCoorType("bd09ll");
		// A scan span of 1000 ms asks for a fix every second until the client is stopped.
		option.setScanSpan(1000);
		option.setPriority(LocationClientOption.NetWorkFirst);
		locationClient.setLocOption(option);
		locationClient.start();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
	}

	@Override
	protected void onDestroy() {
		// Unregistered before the activity dies, so a later range change does not start a search
		// on a destroyed screen.
		PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(distancePrefListener);
		// Stops the once-a-second updates; without this the client keeps reporting after the
		// screen has closed.
		locationClient.stop();
		super.onDestroy();
	}
}
