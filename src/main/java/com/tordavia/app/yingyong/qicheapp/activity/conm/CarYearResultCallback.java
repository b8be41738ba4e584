/*
 * Shows the inspection date loaded from the server. A successful reply's message is parsed into a
 * ResultString, and its result becomes both the label text and activity.inspectionDate.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.bean.ResultString;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

/**
 * CarYearCheckActivity 监听器接口类
 * 车辆年检信息结果回调函数
 */
class CarYearResultCallback implements HttpCallback {
	final CarYearCheckActivity activity;
	
	CarYearResultCallback(CarYearCheckActivity activity) {
		this.activity = activity;
	}

	// 请求消息返回后的回调函数
	@Override
	public void onResult(Object obj) {
		ResultModel result = (ResultModel) obj;
		// A null or failed reply returns silently and leaves the label as it was.
		if (result == null || !result.isSuccess()) {
			return;
		}
		ResultString resultBean = JSON.parseObject(result.getNeed_message(), ResultString.class);
		activity.lastInspectionText.setText(resultBean.getResult());
		// Keeping this field equal to the label means a submit with no new pick sends the loaded
		// date.
		activity.inspectionDate = resultBean.getResult();
	}
}
