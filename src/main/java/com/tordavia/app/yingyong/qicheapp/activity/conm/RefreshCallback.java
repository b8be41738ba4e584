package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.bean.ResultString;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

class RefreshCallback implements HttpCallback {

	final CarInsuranceActivity activity;

	RefreshCallback(CarInsuranceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		ResultModel resultModel = (ResultModel) result;
		ResultString users = null;
		if (resultModel != null) {
			if (resultModel.isSuccess()) {
				users = JSON.parseObject(resultModel.getNeed_message(),
						ResultString.class);
				// Shows the server's result message.
				Toast.makeText(activity, users.getResult(), Toast.LENGTH_LONG)
						.show();
				// Saved locally only after a successful response, so the stored date follows what
				// the server accepted.
				AppPrefs.saveBaoxian(activity, activity.title);
				// A reminder that is on moves to the date saved.
				if (AppPrefs.isCarInsurance(activity)) {
					activity.scheduleAlarm();
				}
			}
		}
	}

}
