/*
 * Common base for the endpoint classes. Each subclass method hands a URL, the caller's parameters,
 * a callback, a response type, an HTTP method and a mode to request. request builds an HttpReqApp
 * from these and queues it on the shared HttpService as an immediate request. The base method, not
 * the caller, adds the access token and the current city to every outgoing parameter set.
 */
package com.tordavia.app.yingyong.qicheapp.api;

import android.content.Context;

import com.tordavia.app.yingyong.qicheapp.bean.BaseBean;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.HttpReqApp;
import com.tordavia.app.yingyong.qicheapp.network.HttpService;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

public abstract class BaseApi {
	private Context context;
	private String url;
	private ReqParam param;
	private HttpCallback callback;
	private Class<? extends BaseBean> responseType;
	private String method;
	private int mode;
	private HttpReqApp httpRequest;
	/**
	 * A callback that ignores every result; only the local-server branch uses it.
	 */
	private HttpCallback defaultCallback = new EmptyCallback(this);
	/**
	 * Gives the local-server branch a fresh parameter set, so none of the caller's parameters are
	 * sent on that path.
	 */
	private ReqParam createParam(Context context) {
		return new ReqParam();
	}
	protected void request(Context context, String url, ReqParam param,
			HttpCallback callback, Class<? extends BaseBean> responseType,
			String method, int mode) {
		// useLocalServer returns false in this class, so the second branch runs unless a subclass
		// overrides it.
		if (useLocalServer(context)) {
			// This branch records the call's arguments in fields, but it sends a fixed GET request
			// with empty parameters and the ignoring callback, so the caller's callback gets
			// nothing from it.
			this.context = context;
			this.url = url;
			this.param = param;
			this.callback = callback;
			this.responseType = responseType;
			this.method = method;
			this.mode = mode;
			httpRequest = new HttpReqApp(context,
					"http://192.168.1.33:8080/qichehoutai/app", defaultCallback,
					null, "GET", 4);
			httpRequest.setParam(createParam(context));

			HttpService.getInstance().addImmediateReq(httpRequest);
		}
		else{
			httpRequest = new HttpReqApp(context, url,
					callback, responseType, method, mode);
			// The token and city are added to the caller's own ReqParam object, so the caller's
			// object is changed by the call.
			param.addParam("access_token", "YOUR_ACCESS_TOKEN");
			param.addParam("dqcs", AppPrefs.getCurrentCity(context));
			httpRequest.setParam(param);
			HttpService.getInstance().addImmediateReq(httpRequest);
		}
	}
	
	/**
	 * A public hook that subclasses can override to choose the local-server branch in request.
	 */
	public boolean useLocalServer(Context context){
		return false;
	}
}
