/*
 * Traffic violation endpoints: the supported cities, the plate types, and the violation query
 * itself. Each posts reqParam through BaseApi.request. The class keeps no state, so callers must
 * carry any earlier answers into the next reqParam themselves.
 */
package com.tordavia.app.yingyong.qicheapp.api;

import android.content.Context;

import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;

public class ViolationApi extends BaseApi {
	public void getCities(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appViolation_getcities", reqParam, callback, null, "POST", 4);
	}

	public void getPlateTypes(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appViolation_getplatetypes", reqParam, callback, null, "POST", 4);
	}

	public void queryViolation(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appViolation_queryviolation", reqParam, callback, null, "POST", 4);
	}
}
