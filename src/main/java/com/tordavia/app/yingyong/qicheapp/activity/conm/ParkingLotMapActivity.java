/*
 * Draws a driving route from the user to one convenience site. The end point comes from the
 * intent, and the start is the list screen's position until fixes arrive through
 * ParkingLotMapLocationListener. Route results go to ParkingLotMapRouteListener, which works with
 * routeOverlay. The mode and refresh buttons act through their own listeners, which use firstFix
 * and startLocation to switch between drawing once and following the user.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.tordavia.app.yingyong.qicheapp.BaseActivity;
import com.tordavia.app.yingyong.qicheapp.FrameApplication;
import com.tordavia.app.yingyong.qicheapp.R;

/**
 * 到便民网点的驾车路线：extra "date" 为终点 "经度E6@纬度E6"，"ptnow" 为列表页的位置 {纬度E6, 经度E6}
 */
public class ParkingLotMapActivity extends BaseActivity {
	String TAG = "ParkingLotMapActivity";
	/**
	 * true：画出路线后停止定位；false：每次定位都重新规划
	 */
	boolean firstFix = true;
	Button modeButton;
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
		setContentView(R.layout.parking_lot_map);
		mapView = (MapView) findViewById(R.id.parking_map_view);

		String[] end = getIntent().getStringExtra("date").split("@");
		// The extra puts longitude first but GeoPoint takes latitude first, hence the swapped
		// indexes: "116397000@39909000" gives latitude 39909000 and longitude 116397000 (E6). The
		// extra must be present and hold two integers separated by @.
		endNode.pt = new GeoPoint(Integer.parseInt(end[1]), Integer.parseInt(end[0]));
		int[] now = getIntent().getIntArrayExtra("ptnow");
		// ptnow is already latitude first, so its order is kept; the map starts centred on it.
		origin = new GeoPoint(now[0], now[1]);
		mapView.getController().setCenter(origin);

		modeButton = (Button) findViewById(R.id.parking_map_mode);
		modeButton.setText(R.string.zidongdingwei);
		modeButton.setOnClickListener(new ParkingLotLocateModeClickListener(this));
		findViewById(R.id.parking_map_refresh).setOnClickListener(new ParkingLotMapRefreshClickListener(this));

		search = new MKSearch();
		search.init(FrameApplication.mapManager, new ParkingLotMapRouteListener(this));

		locationClient = new LocationClient(this);
		locationClient.setAK("YOUR_BAIDU_MAP_AK");
		locationClient.registerLocationListener(new ParkingLotMapLocationListener(this));
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		option.setScanSpan(1000);
		option.setPriority(LocationClientOption.NetWorkFirst);
		locationClient.setLocOption(option);
		// startLocation is package-visible, so listeners in this package can restart updates
		// through it after a stop.
		startLocation();
	}

	/**
	 * 开始定位，每次定位结果都规划一次路线
	 */
	void startLocation() {
		locationClient.start();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
	}

	@Override
	protected void onDestroy() {
		// Stops location updates, so no further route request follows once the screen is gone.
		locationClient.stop();
		super.onDestroy();
	}
}
