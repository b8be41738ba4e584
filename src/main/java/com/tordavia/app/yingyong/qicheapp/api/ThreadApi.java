/*
 * Forum thread calls that add a thread or fetch one. Both post with mode 4 and BaseBean.class as
 * the response type through BaseApi.request.
 */
package com.tordavia.app.yingyong.qicheapp.api;

import android.content.Context;

import com.tordavia.app.yingyong.qicheapp.bean.BaseBean;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;

public class ThreadApi extends BaseApi {
	/**
	 * The thread's content comes only from the caller's ReqParam, which BaseApi also tags with the
	 * token and current city.
	 */
	public void addThread(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appThreadAction_addthreads", reqParam, callback, BaseBean.class, "POST", 4);
	}
	
	public void getThread(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appThreadAction_GetThread", reqParam, callback, BaseBean.class, "POST", 4);
	}
}
