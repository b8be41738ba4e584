/*
 * Address book calls for the user, such as reading, adding, updating, listing, setting a default
 * and deleting addresses. Each method passes its endpoint URL, the caller's parameters and
 * callback, a null response type, POST and mode 4 to BaseApi.request. That base method adds the
 * access token and the current city to the caller's ReqParam before the request is queued.
 */
package com.tordavia.app.yingyong.qicheapp.api;

import android.content.Context;

import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;

public class AddressApi extends BaseApi{
	public void getDefaultAddress(Context context, ReqParam reqParam, HttpCallback callback) {
		// The callback receives the result of the request built by BaseApi; this class adds no
		// handling of its own.
		request(context, "http://server.example/app/appAddress_getdefualt", reqParam, callback, null, "POST", 4);
	}
	public void addAddress(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appAddress_addaddress", reqParam, callback, null, "POST", 4);
	}
	
	public void updateAddress(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appAddress_updateaddress", reqParam, callback, null, "POST", 4);
	}
	
	public void getAddressList(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appAddress_tolist", reqParam, callback, null, "POST", 4);
	}
	
	public void setDefaultAddress(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appAddress_setdefualt", reqParam, callback, null, "POST", 4);
	}
	
	public void deleteAddress(Context context, ReqParam reqParam, HttpCallback callback) {
		request(context, "http://server.example/app/appAddress_deleteaddress", reqParam, callback, null, "POST", 4);
	}
}
