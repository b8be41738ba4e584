/*
 * Order endpoints posted through BaseApi.request: create an order, the bought list, confirm
 * receipt, the order list, and the commended status change.
 */
package com.tordavia.app.yingyong.qicheapp.api;

import android.content.Context;

import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;

public class OrderApi extends BaseApi {
	public void addOrder(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appOrder_addorder", reqParam, callback, null, "POST", 4);
	}

	/**
	 * Posts to the same action as addOrder with the same arguments, so the two calls behave the
	 * same and only the caller's reqParam tells them apart.
	 */
	public void submitOrder(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appOrder_addorder", reqParam, callback, null, "POST", 4);
	}

	public void getBuyList(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appOrder_getbuylist", reqParam, callback, null, "POST", 4);
	}

	public void confirmReceive(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appOrder_confirmreceive", reqParam, callback, null, "POST", 4);
	}

	public void getOrders(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appOrder_getorders", reqParam, callback, null, "POST", 4);
	}

	/**
	 * Which order is changed, and to what status, comes entirely from reqParam.
	 */
	public void changeCommendedStatus(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appOrder_changecommendedstatus", reqParam, callback, null, "POST", 4);
	}
}
