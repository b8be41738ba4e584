/*
 * Coupon endpoints: all coupons, one coupon's detail, a search, and one store's coupons. Each
 * posts reqParam through BaseApi.request and passes the reply to callback. Nothing is added to the
 * request here, so the caller's ReqParam alone decides what is asked for.
 */
package com.tordavia.app.yingyong.qicheapp.api;

import android.content.Context;

import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;

public class CouponApi extends BaseApi {
	public void getAllCoupons(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appcouponsAction_tolist", reqParam, callback, null, "POST", 4);
	}

	public void getCouponDetail(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appcouponsAction_getcoupon", reqParam, callback, null, "POST", 4);
	}

	public void searchCoupons(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appcouponsAction_search", reqParam, callback, null, "POST", 4);
	}

	public void getStoreCoupons(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appcouponsAction_tostorelist", reqParam, callback, null, "POST", 4);
	}
}
