/*
 * Store and reservation endpoints, all posted through BaseApi.request with identical trailing
 * arguments. They cover store recommendations and search, bookable items, store data for car wash
 * booking, a card's images, one appointment's detail, sending a booking, adding a collection, and
 * a store's comments. The calls go to four different server actions (store, appointment, card and
 * user collection), so each string must match its own action.
 */
package com.tordavia.app.yingyong.qicheapp.api;

import android.content.Context;

import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;

public class ReservationStoreApi extends BaseApi {
	public void getStoreRecommendations(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appStore_getstorerecommendations", reqParam, callback, null, "POST", 4);
	}

	public void searchStores(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appStore_searchstores", reqParam, callback, null, "POST", 4);
	}

	public void getReservationItems(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appyuyueAction_getitems", reqParam, callback, null, "POST", 4);
	}

	public void getCarWashReservations(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appyuyueAction_getstore", reqParam, callback, null, "POST", 4);
	}

	public void getCgwImageList(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appCardAction_getcgwimages", reqParam, callback, null, "POST", 4);
	}

	public void getAppointmentDetail(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appyuyueAction_getappointmentdetail", reqParam, callback, null, "POST", 4);
	}

	/**
	 * Sends the booking in reqParam. The reply reaches callback unchanged, so the caller judges
	 * success.
	 */
	public void sendCarWashItems(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appyuyueAction_sendappointment", reqParam, callback, null, "POST", 4);
	}

	/**
	 * The only call here that goes to the user collection action rather than a store, appointment
	 * or card action.
	 */
	public void addCollection(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appUserCollection_addcollection", reqParam, callback, null, "POST", 4);
	}

	public void getStoreComments(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appyuyueAction_getcomments", reqParam, callback, null, "POST", 4);
	}
}
