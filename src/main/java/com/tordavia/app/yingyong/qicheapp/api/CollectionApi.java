/*
 * Manages the user's saved collections. It can add or delete an entry and list saved commodities,
 * sellers, coupons and group-buys. Every method posts through BaseApi.request with a null response
 * type and mode 4, so each one differs only in the endpoint it targets. The kind of item to add or
 * delete is decided by the caller's ReqParam, since the same endpoint serves all kinds.
 */
package com.tordavia.app.yingyong.qicheapp.api;

import android.content.Context;

import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;

public class CollectionApi extends BaseApi {
	public void addCollection(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appUserCollection_addcollection", reqParam, callback, null, "POST", 4);
	}
	
	/**
	 * The four list calls share one request shape; each endpoint returns a single category.
	 */
	public void getCommodityCollections(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appUserCollection_tocommoditycolls", reqParam, callback, null, "POST", 4);
	}
	
	public void getSellerCollections(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appUserCollection_tosellercolls", reqParam, callback, null, "POST", 4);
	}
	
	public void getCouponCollections(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appUserCollection_tocouponcolls", reqParam, callback, null, "POST", 4);
	}
	
	public void getGroupBuyCollections(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appUserCollection_togroupbuycolls", reqParam, callback, null, "POST", 4);
	}
	
	/**
	 * What gets deleted depends only on the parameters the caller supplies.
	 */
	public void deleteCollection(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appUserCollection_dodelete", reqParam, callback, null, "POST", 4);
	}

	/**
	 * Posts to the same endpoint with the same arguments as addCollection, so the two methods
	 * behave the same.
	 */
	public void addCollectionLegacy(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appUserCollection_addcollection", reqParam, callback, null, "POST", 4);
	}
}
