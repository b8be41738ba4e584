/*
 * Product endpoints, each posted through BaseApi.request with the same fixed trailing arguments.
 * The methods differ only in the action called: recommendations, one product, search and special
 * offers. postToUrl takes the address from the caller, so each category list can name its own
 * action.
 */
package com.tordavia.app.yingyong.qicheapp.api;

import android.content.Context;

import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;

public class CommodityApi extends BaseApi {
	public void getRecommendList(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/AppCommodityAction_getrecommendlist", reqParam, callback, null, "POST", 4);
	}

	public void getSingleItemList(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/AppCommodityAction_getcommodity", reqParam, callback, null, "POST", 4);
	}

	public void searchCommodity(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/AppCommodityAction_search", reqParam, callback, null, "POST", 4);
	}

	public void getSpecialOffers(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/AppCommodityAction_tehuilist", reqParam, callback, null, "POST", 4);
	}

	/** Requests the given URL (a category list of products). */
	public void postToUrl(Context context, String url, ReqParam reqParam, HttpCallback callback) {
		// The url is not checked here; whatever the caller passes is requested with the same
		// arguments as the fixed endpoints.
		request(context, url, reqParam, callback, null, "POST", 4);
	}
}
