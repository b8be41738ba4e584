/*
 * News endpoints: the news list, a news item's replies, and adding a reply. Each is a POST through
 * BaseApi.request. The methods build nothing themselves, so anything the server needs, such as
 * which news item, must travel in reqParam.
 */
package com.tordavia.app.yingyong.qicheapp.api;

import android.content.Context;

import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;

public class NewsApi extends BaseApi {
	public void getNewsList(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appNews_getNewsList", reqParam, callback, null, "POST", 4);
	}

	public void getNewsReplies(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appNews_getReplyList", reqParam, callback, null, "POST", 4);
	}

	public void addNewsReply(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appNews_addReply", reqParam, callback, null, "POST", 4);
	}
}
