/*
 * Reads and updates a car's automobile information, its insurance details and its maintenance
 * shop, in get and update pairs. Unlike the address and forum calls, every method here passes
 * BaseBean.class as the response type, so the HttpReqApp is built with that type. All of them post
 * with mode 4 through BaseApi.request, which adds the token and current city to the caller's
 * parameters first.
 */
package com.tordavia.app.yingyong.qicheapp.api;

import android.content.Context;

import com.tordavia.app.yingyong.qicheapp.bean.BaseBean;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;

public class CarAutoInfoApi extends BaseApi {
	public void getCarAutoInfo(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appConmCarAutoInfo_getCarAutoInfo", reqParam, callback, BaseBean.class, "POST", 4);
	}

	/**
	 * The sending and updating calls differ from their get counterparts only in the endpoint URL;
	 * what is sent depends entirely on the caller's ReqParam.
	 */
	public void sendCarAutoInfo(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appConmCarAutoInfo_sendCarAutoInfo", reqParam, callback, BaseBean.class, "POST", 4);
	}

	public void getInsuranceInfo(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appConmCarAutoInfo_getBaoXian", reqParam, callback, BaseBean.class, "POST", 4);
	}

	public void updateInsuranceInfo(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appConmCarAutoInfo_xiuGaiBaoXian", reqParam, callback, BaseBean.class, "POST", 4);
	}

	/**
	 * The maintenance shop pair follows the same pattern as the insurance pair above.
	 */
	public void getMaintenanceShop(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appConmCarAutoInfo_getCheJian", reqParam, callback, BaseBean.class, "POST", 4);
	}

	public void updateMaintenanceShop(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appConmCarAutoInfo_xiuGaiCheJian", reqParam, callback, BaseBean.class, "POST", 4);
	}

	
}
