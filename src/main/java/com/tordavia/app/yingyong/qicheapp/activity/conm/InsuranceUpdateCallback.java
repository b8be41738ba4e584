/*
 * Handles the reply to saving the insurance expiry date: on success it shows the server's message,
 * stores the activity's expireDate in AppPrefs and, if the reminder is switched on, reschedules
 * the alarm through the activity.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.bean.ResultString;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

class InsuranceUpdateCallback implements HttpCallback {

	final CarInsuranceActivity activity;

	InsuranceUpdateCallback(CarInsuranceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		// A null result or one that is not successful does nothing, so local storage and the alarm
		// stay as they were.
		ResultModel resultModel = (ResultModel) result;
		ResultString resultString = null;
		if (resultModel != null) {
			if (resultModel.isSuccess()) {
				resultString = JSON.parseObject(resultModel.getNeed_message(),
						ResultString.class);
				// Shows the server's result message.
				Toast.makeText(activity, resultString.getResult(), Toast.LENGTH_LONG)
						.show();
				// Saved locally only after a successful response, so the stored date follows what
				// the server accepted.
				AppPrefs.saveBaoxian(activity, activity.expireDate);
				// A reminder that is on moves to the date saved.
				if (AppPrefs.isCarInsurance(activity)) {
					// Runs only after the date is saved, so the alarm and the stored date change
					// together.
					activity.scheduleAlarm();
				}
			}
		}
	}

}
