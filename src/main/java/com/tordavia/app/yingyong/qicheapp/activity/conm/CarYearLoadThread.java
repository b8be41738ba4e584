package com.tordavia.app.yingyong.qicheapp.activity.conm;

import com.tordavia.app.yingyong.qicheapp.network.ReqParam;
import com.tordavia.app.yingyong.qicheapp.api.CarAutoInfoApi;
import com.tordavia.app.yingyong.qicheapp.util.SharedPrefUtil;

/**
 * CarYearCheckActivity 监听器接口类
 * 载入线程
 */
class CarYearLoadThread extends Thread {
	/**
	 * Loads the saved inspection date off the calling thread; only userid is sent and the reply
	 * goes to loadCallback.
	 */
	final CarYearCheckActivity activity;
	
	CarYearLoadThread(CarYearCheckActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		CarAutoInfoApi yearCheckRequest = new CarAutoInfoApi();
		ReqParam reqParam = new ReqParam();
		reqParam.addParam("userid", SharedPrefUtil.getUserId(activity));
		yearCheckRequest.getMaintenanceShop(activity, reqParam, activity.loadCallback);
	}
}
