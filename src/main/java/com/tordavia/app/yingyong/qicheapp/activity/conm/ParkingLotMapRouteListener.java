/*
 * Handles search callbacks for the parking map; only the driving-route result does anything, and
 * the rest are empty. A successful result replaces every overlay with a route overlay for the
 * first route of the first plan. The map then moves to the start point and toasts the plan's
 * distance in meters. When firstFix is set and a location client exists, the client is stopped
 * afterwards.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.widget.Toast;

import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKShareUrlResult;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;

/**
 * MKSearchListener接口实现类，包含搜索结果回调方法
 *
 */
public class ParkingLotMapRouteListener implements MKSearchListener {
	
	final ParkingLotMapActivity parkingLotMapActivity;
	
	public ParkingLotMapRouteListener(ParkingLotMapActivity activity) {
		this.parkingLotMapActivity = activity;
	}
	
	@Override
	public void onGetAddrResult(MKAddrInfo result, int error) {
	}

	@Override
	public void onGetBusDetailResult(MKBusLineResult result, int error) {
	}

	@Override
	public void onGetDrivingRouteResult(MKDrivingRouteResult res, int error) {
		// 错误号可参考MKEvent中的定义，4：起点或终点有歧义
		if (error == 4) {
			Toast.makeText(this.parkingLotMapActivity, "起点或终点有歧义", Toast.LENGTH_SHORT).show();
			return;
		}
		// This check comes after the ambiguity case, so error 4 gets its own message while any
		// other non-zero code or a null result gets the generic one. Either way the current
		// overlays stay as they were.
		if (error != 0 || res == null) {
			Toast.makeText(this.parkingLotMapActivity, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
			return;
		}

		// 将路线规划数据叠加显示到地图上
		this.parkingLotMapActivity.routeOverlay = new RouteOverlay(this.parkingLotMapActivity, parkingLotMapActivity.mapView);
		// Only the first route of the first plan is drawn; other plans in res are ignored.
		this.parkingLotMapActivity.routeOverlay.setData(res.getPlan(0).getRoute(0));

		// Clearing before adding leaves this route as the only overlay, so a repeated search
		// replaces the old route rather than stacking on it.
		parkingLotMapActivity.mapView.getOverlays().clear();
		parkingLotMapActivity.mapView.getOverlays().add(this.parkingLotMapActivity.routeOverlay);
		parkingLotMapActivity.mapView.refresh();

		// 将地图移动到起点
		parkingLotMapActivity.mapView.getController().animateTo(res.getStart().pt);		

		Toast.makeText(this.parkingLotMapActivity, "距离是" + res.getPlan(0).getDistance() + "米",Toast.LENGTH_LONG).show();

		// With firstFix set, one successful route ends location updates. With it clear, the client
		// is left as it is, and the null check covers a client that was never created.
		if (this.parkingLotMapActivity.firstFix && this.parkingLotMapActivity.locationClient != null) {
			System.out.println("mLocClient.stop();");
			this.parkingLotMapActivity.locationClient.stop();
		}
		
	}

	@Override
	public void onGetPoiDetailSearchResult(int type, int error) {
		
	}

	@Override
	public void onGetPoiResult(MKPoiResult result, int type, int error) {
		
	}

	@Override
	public void onGetShareUrlResult(MKShareUrlResult result, int type, int error) {
		
	}

	@Override
	public void onGetSuggestionResult(MKSuggestionResult result, int error) {
		
	}

	@Override
	public void onGetTransitRouteResult(MKTransitRouteResult result,int error) {		
		
	}

	@Override
	public void onGetWalkingRouteResult(MKWalkingRouteResult result, int error) {
		
	}
	
	
}
