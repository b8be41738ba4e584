/*
 * Turns nearby POI search results for the parking lot list into ConvenienceForm rows. Each result
 * first dismisses the loading dialog and stops the list's refresh and load-more indicators,
 * whatever the outcome. Errors and null results show a toast. A result with POIs appends one form
 * per POI that has coordinates, including its distance from the activity's current location. A
 * result with no POIs but a city list toasts the city names. The POI detail callback only toasts
 * success or failure, and the other callbacks are empty.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.util.Log;
import android.widget.Toast;

import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPoiInfo;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKShareUrlResult;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.tordavia.app.yingyong.qicheapp.bean.convenience.ConvenienceForm;

/**
 * 地图poi查询结果监听类
 * 
 */
class ParkingLotSearchListener implements MKSearchListener {

	final ParkingLotActivity parkingLotActivity;
	
	ParkingLotSearchListener(ParkingLotActivity activity){
		this.parkingLotActivity = activity;
	}
	
	@Override
	public void onGetAddrResult(MKAddrInfo result, int error) {
		
	}

	@Override
	public void onGetBusDetailResult(MKBusLineResult result, int error) {
		
	}

	@Override
	public void onGetDrivingRouteResult(MKDrivingRouteResult result, int error) {
		
	}

	@Override
	public void onGetPoiDetailSearchResult(int type, int error) {
		Log.v(parkingLotActivity.TAG,"点击数据详细结果开始");
		if (error != 0) {
			Toast.makeText(parkingLotActivity, "抱歉，未找到结果", Toast.LENGTH_SHORT)
					.show();
		} else {
			Toast.makeText(parkingLotActivity, "成功，查看详情页面", Toast.LENGTH_SHORT)
					.show();
		}
		
	}
	
	@Override
	public void onGetPoiResult(MKPoiResult result, int type, int error) {

		/**
		 * 隐藏加载框，停止下拉刷新
		 */
		parkingLotActivity.loadingDialog.dismiss();
		// Both indicators are stopped before the error checks, so a failed search does not leave
		// the list spinning.
		parkingLotActivity.listView.stopLoadMore();
		parkingLotActivity.listView.stopRefresh();

		// 100: 未找到结果
		if (error == 100) {
			Toast.makeText(parkingLotActivity, "抱歉，在地图上未找到结果", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		// Error 100 is handled above with the same message; any other non-zero code or a null
		// result also ends here with nothing added.
		if (error != 0 || result == null) {
			Toast.makeText(parkingLotActivity, "抱歉，在地图上未找到结果", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		if (result.getCurrentNumPois() > 0) {
			// POIs without a point are skipped. Forms are appended to the existing
			// convenienceForms list, which is not cleared here, and the adapter is notified after
			// each one.
			for (MKPoiInfo poi : result.getAllPoi()) {
				if (poi.pt != null) {
					ConvenienceForm convenienceForm = new ConvenienceForm();
					convenienceForm.address = poi.address;
					convenienceForm.storeName = poi.name;
					
					// 目标经纬度
					GeoPoint point = poi.pt;
					// 目标距当前定位地址距离
					// Truncates toward zero, so 153.8 becomes 153.
					convenienceForm.distance = (int) DistanceUtil.getDistance(poi.pt, parkingLotActivity.location);

					// Coordinates are stored as decimal strings of microdegree integers, so a
					// longitude of 112.549 degrees becomes "112549000".
					convenienceForm.longitude = String.valueOf(point.getLongitudeE6());
					
					convenienceForm.latitude = String.valueOf(point.getLatitudeE6());
					
					// 目标电话
					convenienceForm.telephone = poi.phoneNum;
								
					parkingLotActivity.convenienceForms.add(convenienceForm);
					parkingLotActivity.adapter.notifyDataSetChanged();
				}
			}
			
		} else if (result.getCityListNum() > 0) {
			// Builds 在, then each city followed by a comma, then 找到结果. With two cities A and B the
			// toast reads 在A,B,找到结果.
			String strInfo = "在";
			for (int i = 0; i < result.getCityListNum(); i++) {
				strInfo += result.getCityListInfo(i).city;
				strInfo += ",";
			}
			strInfo += "找到结果";
			Toast.makeText(parkingLotActivity, strInfo, Toast.LENGTH_SHORT).show();
		}
		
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
