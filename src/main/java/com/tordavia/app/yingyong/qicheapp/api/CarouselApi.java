/*
 * Single endpoint: getBanners posts reqParam to the banner action through BaseApi.request, and the
 * reply goes to callback.
 */
package com.tordavia.app.yingyong.qicheapp.api;

import android.content.Context;

import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;

public class CarouselApi extends BaseApi {
	public void getBanners(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appCarousel_getbanners", reqParam, callback, null, "POST", 4);
	}
}
