/*
 * Wraps two POST calls to the server's team-buy actions, one for detail and one for search. Each
 * passes the caller's parameters and callback to BaseApi.request with null and 4 as the other
 * arguments.
 */
package com.tordavia.app.yingyong.qicheapp.api;

import android.content.Context;

import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;

public class TeamBuyApi extends BaseApi {
	public void getTeamBuyDetail(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appTeamBuyAction_getteambuy", reqParam, callback, null, "POST", 4);
	}

	public void searchTeamBuy(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appTeamBuyAction_search", reqParam, callback, null, "POST", 4);
	}
}
