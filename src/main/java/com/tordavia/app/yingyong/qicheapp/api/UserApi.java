/*
 * Account, profile and reservation endpoints for the user, each a thin call to BaseApi.request.
 * Every method posts reqParam with the same fixed trailing arguments, except uploadHeadPic, which
 * passes "UPLOAD". The caller shapes each request entirely through reqParam and reads the reply in
 * callback.
 */
package com.tordavia.app.yingyong.qicheapp.api;

import android.content.Context;

import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;

public class UserApi extends BaseApi {
	public void login(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appUser_login", reqParam, callback, null, "POST", 4);
	}

	public void loginWithQq(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appUser_loginwithqq", reqParam, callback, null, "POST", 4);
	}

	public void getHeadPic(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appUser_getheadpic", reqParam, callback, null, "POST", 4);
	}

	public void uploadHeadPic(Context context, ReqParam reqParam, HttpCallback callback) {
		// The only call that passes "UPLOAD" where the others pass "POST", so BaseApi.request
		// decides how this request is sent.
		request(context, "http://server.example/app/appUser_uploadheadpic", reqParam, callback, null, "UPLOAD", 4);
	}

	public void sendSms(Context context, ReqParam reqParam, HttpCallback callback) {
		// Asks the server to send an SMS with whatever reqParam carries.
		request(context, "http://server.example/app/appUser_sendsms", reqParam, callback, null, "POST", 4);
	}

	public void registerMobile(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appUser_registermobile", reqParam, callback, null, "POST", 4);
	}

	/**
	 * Goes to the server's find-password action. The phone and any proof of it come only from
	 * reqParam.
	 */
	public void findPassword(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appUser_findpassword", reqParam, callback, null, "POST", 4);
	}

	public void checkPassword(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appUser_checkpassword", reqParam, callback, null, "POST", 4);
	}

	public void modifyUserInfo(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appUser_modifyuserinfo", reqParam, callback, null, "POST", 4);
	}

	public void addFeedback(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appUser_addfeedback", reqParam, callback, null, "POST", 4);
	}

	/**
	 * The daily group buy is served by the user action, not by TeamBuyApi's action.
	 */
	public void getDailyGroupBuy(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appUser_getdailygroupbuy", reqParam, callback, null, "POST", 4);
	}

	/**
	 * The reservation calls map to separate actions. cancelMyReservation posts to
	 * deletereservation, while cancelReservation posts to cancelreservation, so the two "cancel"
	 * methods are not interchangeable.
	 */
	public void getMyReservations(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appUser_getmyreservations", reqParam, callback, null, "POST", 4);
	}

	public void cancelMyReservation(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appUser_deletereservation", reqParam, callback, null, "POST", 4);
	}

	public void cancelReservation(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appUser_cancelreservation", reqParam, callback, null, "POST", 4);
	}

	/**
	 * Complete, update and evaluate each post to their own reservation action. Which reservation
	 * is meant comes only from reqParam.
	 */
	public void completeReservation(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appUser_completereservation", reqParam, callback, null, "POST", 4);
	}

	public void updateReservation(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appUser_updatereservation", reqParam, callback, null, "POST", 4);
	}

	public void evaluateReservation(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appUser_evaluatereservation", reqParam, callback, null, "POST", 4);
	}
}
