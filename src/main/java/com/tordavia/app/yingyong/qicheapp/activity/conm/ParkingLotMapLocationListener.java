/*
 * On each location fix for the parking map, records the fix in microdegrees as the route origin
 * and sets it as the start node. It then asks the search object for a driving route to the
 * activity's existing end node and refreshes the map. The route arrives asynchronously through the
 * search listener.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * 定位SDK监听函数
 * 
 */
public class ParkingLotMapLocationListener implements BDLocationListener {

	final ParkingLotMapActivity parkingLotMapActivity;

	public ParkingLotMapLocationListener(ParkingLotMapActivity activity) {
		this.parkingLotMapActivity = activity;
		
	}

	@Override
	public void onReceiveLocation(BDLocation location) {

		Log.v(parkingLotMapActivity.TAG,"地图定位开始");
		
		// A null fix leaves origin, the start node and any drawn route untouched.
		if (location == null)
			return;
		
		// 记录获取经纬度
		parkingLotMapActivity.origin = new GeoPoint(
				(int) (location.getLatitude() * 1e6),
				(int) (location.getLongitude() * 1e6));
		
		// 设置开始（起始路线位置）点 
		parkingLotMapActivity.startNode.pt = parkingLotMapActivity.origin;
		// 异步查询
		parkingLotMapActivity.search.drivingSearch(null, parkingLotMapActivity.startNode, null, parkingLotMapActivity.endNode);

		parkingLotMapActivity.mapView.refresh();
	}
	
	@Override
	public void onReceivePoi(BDLocation poiLocation) {
	}
}
