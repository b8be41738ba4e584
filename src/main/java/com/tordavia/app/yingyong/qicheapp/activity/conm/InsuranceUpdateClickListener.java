package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.view.View;
import android.view.View.OnClickListener;

import com.tordavia.app.yingyong.qicheapp.api.CarAutoInfoApi;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

/**
 * 确认修改按钮监听
 */
class InsuranceUpdateClickListener implements OnClickListener {

	final CarInsuranceActivity activity;

	InsuranceUpdateClickListener(CarInsuranceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		CarAutoInfoApi api = new CarAutoInfoApi();
		ReqParam param = new ReqParam();
		param.addParam("userid", AppPrefs.getCommId(activity));
		// expireDate holds the last date loaded or picked, set together with the expiry field text.
		param.addParam("date", activity.expireDate);
		// updateCallback stores the date locally after a successful response.
		api.updateInsuranceInfo(activity, param, activity.updateCallback);
	}
}
