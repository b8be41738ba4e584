/*
 * Member card calls, each posted with mode 4 and a null response type through BaseApi.request,
 * which adds the token and current city to the caller's parameters.
 */
package com.tordavia.app.yingyong.qicheapp.api;

import android.content.Context;

import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;

public class CardApi extends BaseApi {
	public void getMemberInfo(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appCardAction_gethykxx", reqParam, callback, null, "POST", 4);
	}
	
	/**
	 * This call differs from the other two only in its endpoint.
	 */
	public void getCardImages(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appCardAction_getCardImages", reqParam, callback, null, "POST", 4);
	}
	
	public void getMemberCardData(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appCardAction_gethyksj", reqParam, callback, null, "POST", 4);
	}
}
