/*
 * Submit handler for CarYearCheckActivity: each click builds a new request from the stored user id
 * and the activity's inspectionDate, and the reply goes to the activity's own inspectionCallback.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.view.View;

import com.tordavia.app.yingyong.qicheapp.network.ReqParam;
import com.tordavia.app.yingyong.qicheapp.api.CarAutoInfoApi;
import com.tordavia.app.yingyong.qicheapp.util.SharedPrefUtil;

/**
 * CarYearCheckActivity 监听器接口类
 * 提交事件监听器
 */
class CarYearSubmitClickListener implements View.OnClickListener {
	/**
	 * Sends the user id and the current inspectionDate; the reply goes to inspectionCallback.
	 */
	final CarYearCheckActivity activity;

	CarYearSubmitClickListener(CarYearCheckActivity activity) {
		this.activity = activity;
	}

	// 接口有回调函数
	@Override
	public void onClick(View v) {
		// A new api object and parameter set on every click, so no state carries over from one
		// submission to the next.
		CarAutoInfoApi yearCheckRequest = new CarAutoInfoApi();
		ReqParam reqParam = new ReqParam();
		// The user id is read from shared preferences at click time, not when the screen opened.
		reqParam.addParam("userid", SharedPrefUtil.getUserId(activity));
		// inspectionDate is whatever the load reply or the date dialog set last.
		reqParam.addParam("date", activity.inspectionDate);// 提交参数
		// Sent through updateMaintenanceShop, with the activity as the context.
		yearCheckRequest.updateMaintenanceShop(activity, reqParam, activity.inspectionCallback);
	}
}
