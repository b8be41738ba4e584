/*
 * Requests the user's insurance details off the UI thread for CarInsuranceActivity. It passes the
 * stored user id and the activity's loadCallback to CarAutoInfoApi.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import com.tordavia.app.yingyong.qicheapp.api.CarAutoInfoApi;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

/**
 * 加载保险信息线程
 */

class LoadInsuranceThread extends Thread {

	final CarInsuranceActivity activity;

	LoadInsuranceThread(CarInsuranceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		CarAutoInfoApi api = new CarAutoInfoApi();
		ReqParam param = new ReqParam();
		// The user id comes from AppPrefs.getCommId, the same value the insurance update request
		// sends as userid.
		param.addParam("userid", AppPrefs.getCommId(activity));
		// The result goes to loadCallback, which fills the expiry field and expireDate.
		api.getInsuranceInfo(activity, param, activity.loadCallback);
	}
}
