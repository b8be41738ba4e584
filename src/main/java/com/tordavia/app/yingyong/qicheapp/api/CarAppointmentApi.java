/*
 * Group-buy calls for cars: one lists group-buy offers, one fetches a single offer and one sends
 * an appointment. All of them go through BaseApi.request as POST, mode 4 and a null response type.
 */
package com.tordavia.app.yingyong.qicheapp.api;

import android.content.Context;

import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;

public class CarAppointmentApi extends BaseApi {
	public void getGroupBuyCars(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appCarAppointment_getCheTuanGou", reqParam, callback, null, "POST", 4);
	}

	public void getSingleGroupBuy(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appCarAppointment_getTuangouDanTiao", reqParam, callback, null, "POST", 4);
	}

	/**
	 * The appointment details come only from the caller's ReqParam, plus the token and city that
	 * BaseApi adds.
	 */
	public void sendGroupBuyAppointment(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appCarAppointment_sendTuanGouYuYue", reqParam, callback, null, "POST", 4);
	}
}
