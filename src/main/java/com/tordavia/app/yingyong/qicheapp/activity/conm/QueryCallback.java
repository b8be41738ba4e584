/*
 * Handles the query reply for WeiZhangActivity. A successful reply with resultcode "200" opens
 * WeiZhangJGActivity with the result and the current city's name, and any other outcome does
 * nothing.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.bean.weizhang.WeiZhang;
import com.tordavia.app.yingyong.qicheapp.network.HouTaiConstants;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

/**
 * 查询违章的回调函数
 */
class QueryCallback implements HttpCallback {

	final WeiZhangActivity activity;

	QueryCallback(WeiZhangActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		ResultModel model = (ResultModel) result;

		if (model != null) {
			if (model.isSuccess()) {
				WeiZhang weiZhang = JSON.parseObject(model.getNeed_message(),
						WeiZhang.class);
				if (weiZhang != null
						&& weiZhang.getResultcode().equals(HouTaiConstants.RESULTCODE_SUCCESS)) {
					Intent intent = new Intent();
					intent.setClass(activity, WeiZhangJGActivity.class);
					// The result is passed under "rs" and the city name under "city". The city is
					// read when the reply arrives, not when the query was sent.
					intent.putExtra("rs", weiZhang.getResult());
					intent.putExtra("city", activity.city.getCity_name());
					activity.startActivity(intent);

				}
			}
		}
	}

}
