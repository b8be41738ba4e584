/*
 * Forum calls that fetch section data, each sent through BaseApi.request as a POST with mode 4 and
 * a null response type.
 */
package com.tordavia.app.yingyong.qicheapp.api;

import android.content.Context;

import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;

public class BbsApi extends BaseApi {
	public void getSectionList(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appbbscard_tosectionlist", reqParam, callback, null, "POST", 4);
	}
	
	/**
	 * This call uses a different endpoint from getSectionList but sends the same kind of request.
	 */
	public void getSections(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appbbssection_tosections", reqParam, callback, null, "POST", 4);
	}
}
