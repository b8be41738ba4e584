/*
 * Item comment endpoints. Both methods post reqParam through BaseApi.request with the same null,
 * "POST" and 4 arguments; one counts comments and the other adds one.
 */
package com.tordavia.app.yingyong.qicheapp.api;

import android.content.Context;

import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;

public class CommentApi extends BaseApi {
	public void getCommentCounts(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appItemComment_getCounts", reqParam, callback, null, "POST", 4);
	}

	public void addComment(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appItemComment_addComment", reqParam, callback, null, "POST", 4);
	}
}
