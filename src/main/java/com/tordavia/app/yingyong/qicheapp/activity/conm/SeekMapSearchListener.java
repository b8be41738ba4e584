/*
 * Draws the driving route found for the seek map. Any error or a null result returns silently. On
 * success the first route of the first plan becomes the only overlay and the plan's distance is
 * toasted in meters. The map then animates to the start point and is refreshed. Every other search
 * callback is empty.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.util.Log;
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

public class SeekMapSearchListener implements MKSearchListener {
	
	final SeekMapActivity seekMapActivity;
	
	public SeekMapSearchListener(SeekMapActivity activity){
		this.seekMapActivity = activity;
	}

	@Override
	public void onGetAddrResult(MKAddrInfo result, int error) {
	}

	@Override
	public void onGetBusDetailResult(MKBusLineResult result, int error) {
	}

	@Override
	public void onGetDrivingRouteResult(MKDrivingRouteResult res, int error) {
		Log.v(this.seekMapActivity.TAG,"1000");
		// 查询失败时没有路线可显示
		if (error != 0 || res == null) {
			// No toast is shown here, so a failed search leaves whatever route was drawn before on
			// screen.
			return;
		}
		// 路线图层
		seekMapActivity.routeOverlay = new RouteOverlay(seekMapActivity, seekMapActivity.mapView);
		// 此处仅展示一个方案作为示例		
		Log.v(this.seekMapActivity.TAG,"线路条数："+res.getNumPlan());				
		// Only the first route of plan 0 is used, even when getNumPlan, logged above, reports more
		// plans.
		seekMapActivity.routeOverlay.setData(res.getPlan(0).getRoute(0));						
		Toast.makeText(seekMapActivity, "距离是" + res.getPlan(0).getDistance() + "米",
				Toast.LENGTH_LONG).show();												
		// Clearing first keeps a single route overlay, so a route from a newer fix replaces the
		// old one instead of adding to it.
		seekMapActivity.mapView.getOverlays().clear();
		seekMapActivity.mapView.getOverlays().add(seekMapActivity.routeOverlay);
		// 将地图移动到起点
		seekMapActivity.mapView.getController().animateTo(res.getStart().pt);		
		seekMapActivity.mapView.refresh();
		Log.v(this.seekMapActivity.TAG,"1001");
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
	public void onGetTransitRouteResult(MKTransitRouteResult result, int error) {
	}

	@Override
	public void onGetWalkingRouteResult(MKWalkingRouteResult result, int error) {
	}
}
