/*
 * One endpoint, for the coupons recommended on the main screen, posted through BaseApi.request
 * like the other API classes.
 */
package com.tordavia.app.yingyong.qicheapp.api;

import android.content.Context;

import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;

public class CouponMainApi extends BaseApi {
	public void getMainRecommendedCoupons(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appcouponsAction_getmainrecommendedcoupons", reqParam, callback, null, "POST", 4);
	}
}
