/*
 * Car owner calls that fetch a list of owner records or send one record. Both pass BaseBean.class
 * as the response type and post with mode 4 through BaseApi.request.
 */
package com.tordavia.app.yingyong.qicheapp.api;

import android.content.Context;

import com.tordavia.app.yingyong.qicheapp.bean.BaseBean;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;

public class CarOwnerApi extends BaseApi {
	public void getCarOwnerInfoList(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appCarOwnerInfo_getCarOwnerInfoList", reqParam, callback, BaseBean.class, "POST", 4);
	}
	
	/**
	 * The record's fields travel only in the caller's ReqParam.
	 */
	public void sendCarOwnerInfo(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appCarOwnerInfo_sendCarOwnerInfo", reqParam, callback, BaseBean.class, "POST", 4);
	}

}
