/*
 * Fetches insurance information in a single POST call with mode 4, passing BaseBean.class as the
 * response type through BaseApi.request.
 */
package com.tordavia.app.yingyong.qicheapp.api;

import android.content.Context;

import com.tordavia.app.yingyong.qicheapp.bean.BaseBean;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;

public class InsuranceApi extends BaseApi{
	public void getInsurance(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appBianMinAction_GetBaoXian", reqParam, callback, BaseBean.class, "POST", 4);
	}
}
