/*
 * Shows a driving route from the user's current position to one insurance outlet. The map centres
 * on the outlet from the intent and a MyLocationOverlay marks the user. Each fix reaches
 * SeekMapLocationListener, which fills locationData and, when ready or visible allows, asks search
 * for a route; SeekMapSearchListener gets the result and works with routeOverlay.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.os.Bundle;
import android.view.View;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.tordavia.app.yingyong.qicheapp.BaseActivity;
import com.tordavia.app.yingyong.qicheapp.FrameApplication;
import com.tordavia.app.yingyong.qicheapp.R;

/**
 * 到保险网点的驾车路线：extra "date" 为网点 "经度E6@纬度E6"
 */
public class SeekMapActivity extends BaseActivity {
	String TAG = "SeekMapActivity";
	/**
	 * A single LocationData object is reused for every fix instead of a new one each time.
	 */
	LocationData locationData = new LocationData();
	MyLocationOverlay locationOverlay;
	/**
	 * ready：地图加载完毕（本地图没有加载回调，保持 false）；visible：页面刚显示。任一为 true 时下一次定位规划路线
	 */
	boolean ready;
	boolean visible;
	GeoPoint center;
	GeoPoint origin;
	MKPlanNode startNode = new MKPlanNode();
	MKPlanNode endNode = new MKPlanNode();
	MKSearch search;
	MapView mapView;
	RouteOverlay routeOverlay;
	LocationClient locationClient;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.seek_map);
		mapView = (MapView) findViewById(R.id.seek_map_view);

		String[] date = getIntent().getStringExtra("date").split("@");
		// Same longitude@latitude layout as the parking route screen, swapped here into GeoPoint's
		// latitude-first order.
		center = new GeoPoint(Integer.parseInt(date[1]), Integer.parseInt(date[0]));
		mapView.getController().setCenter(center);
		locationOverlay = new MyLocationOverlay(mapView);
		// The overlay is added before any fix arrives, so the marker only has something to show
		// once location data is set.
		mapView.getOverlays().add(locationOverlay);

		search = new MKSearch();
		search.init(FrameApplication.mapManager, new SeekMapSearchListener(this));

		locationClient = new LocationClient(this);
		locationClient.setAK("YOUR_BAIDU_MAP_AK");
		locationClient.registerLocationListener(new SeekMapLocationListener(this));
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		option.setScanSpan(1000);
		option.setPriority(LocationClientOption.NetWorkFirst);
		locationClient.setLocOption(option);
		// Fixes arrive every 1000 ms; whether a fix plans a route depends on ready and visible.
		locationClient.start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Set on every resume, so coming back to the screen plans a new route at the next fix.
		visible = true;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
	}

	@Override
	protected void onDestroy() {
		// Stops the once-a-second fixes before the activity is torn down.
		locationClient.stop();
		super.onDestroy();
	}
}
