/*
 * Completes an inspection-date submit. On success it toasts the server's result text, stores
 * activity.inspectionDate in local preferences and closes the screen.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.bean.ResultString;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.util.SharedPrefUtil;

/**
 * CarYearCheckActivity 监听器接口类
 * 提交完成回调函数 
 */
class CarYearSubmitCallback implements HttpCallback {
	final CarYearCheckActivity activity;

	CarYearSubmitCallback(CarYearCheckActivity activity) {
		this.activity = activity;
	}

	// 请求消息返回后的回调函数
	@Override
	public void onResult(Object obj) {
		ResultModel result = (ResultModel) obj;
		// On a null or failed reply nothing is shown or saved, and the screen stays open so the
		// user can try again.
		if (result == null || !result.isSuccess()) {
			return;
		}
		ResultString resultBean = JSON.parseObject(result.getNeed_message(), ResultString.class);
		Toast.makeText(activity, resultBean.getResult(), Toast.LENGTH_LONG).show();
		// The stored value is the date last set by the load callback or the date picker, and it is
		// saved before finish closes the screen.
		SharedPrefUtil.saveYearCheckDate(activity, activity.inspectionDate);
		activity.finish();
	}
}
