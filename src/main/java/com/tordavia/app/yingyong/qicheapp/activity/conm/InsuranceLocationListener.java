/*
 * Receives location fixes for the insurance screen. Every fix updates activity.locationData. The
 * first fix while isFirstLoad is set also records currentPoint and starts two loads: the server
 * request answered through loadCallback, and a nearby POI search for insurers within searchRadius.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;
import com.tordavia.app.yingyong.qicheapp.api.InsuranceApi;

/**
 * InsuranceInfoActivity 监听器接口类
 * 定位信息回调接口类
 */
public class InsuranceLocationListener implements BDLocationListener {
	final InsuranceInfoActivity activity;
	
	public InsuranceLocationListener(InsuranceInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		if (location != null) {
			activity.locationData.latitude = location.getLatitude();
			activity.locationData.longitude = location.getLongitude();
			activity.locationData.accuracy = location.getRadius();
			activity.locationData.direction = location.getDerect();
			// Clearing isFirstLoad below keeps later fixes from reloading the list; after that,
			// refresh and load-more restart searches.
			if (activity.isFirstLoad) {
				// 设置车机当前位置
				activity.currentPoint = new GeoPoint((int) (location.getLatitude() * 1e6), (int) (location.getLongitude() * 1e6));
				if (activity.insuranceRequest == null) {
					activity.insuranceRequest = new InsuranceApi();
				}
				ReqParam reqParam = new ReqParam();
				activity.insuranceRequest.getInsurance(activity, reqParam, activity.loadCallback);
				activity.poiSearch.poiSearchNearBy("保险", activity.currentPoint, activity.searchRadius);
				activity.isFirstLoad = false;
			}
		}
	}

	@Override
	public void onReceivePoi(BDLocation poiLocation) {
		// POI fixes are only logged, and nothing on the screen changes.
		if (poiLocation != null) {
			Log.v(activity.logTag + "haspoiLocation", poiLocation.hasPoi() + "开始");
			Log.v(activity.logTag + "haspoiLocation", poiLocation.getProvince() + "省份");
			Log.v(activity.logTag + "haspoiLocation", poiLocation.getCity() + "城市");
			Log.v(activity.logTag + "haspoiLocation", poiLocation.getDistrict() + "地区");
		}
	}
}
