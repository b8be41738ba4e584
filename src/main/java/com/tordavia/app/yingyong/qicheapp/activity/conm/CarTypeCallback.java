/*
 * Receives the car type list for WeiZhangActivity. On success it caches the list in preferences
 * and loads it into the screen, then marks car types as loaded.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

/**
 * 加载车类型的回调函数
 */
class CarTypeCallback implements HttpCallback {

	final WeiZhangActivity activity;

	CarTypeCallback(WeiZhangActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		ResultModel model = (ResultModel) result;
		if (model != null) {
			if (model.isSuccess()) {
				AppPrefs.saveCar(activity, model.getNeed_message());
				activity.loadCarTypes(model.getNeed_message());
			}
		}
		// Set even on failure, so the loading dialog can still close once provinces have also
		// arrived.
		activity.carTypeLoaded = true;
		if (activity.provinceLoaded && activity.carTypeLoaded) {
			activity.dismissLoading();
		}
	}

}
