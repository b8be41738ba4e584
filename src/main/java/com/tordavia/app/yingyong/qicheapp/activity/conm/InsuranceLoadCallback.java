/*
 * Handles the reply that loads the stored insurance expiry date for CarInsuranceActivity: on
 * success it unwraps the JSON in need_message as a ResultString and puts its result into the
 * expireTime view.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.bean.ResultString;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

class InsuranceLoadCallback implements HttpCallback {

	final CarInsuranceActivity activity;

	InsuranceLoadCallback(CarInsuranceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		// The network layer hands over the ResultModel as a plain Object; any other type fails
		// this cast.
		ResultModel resultModel = (ResultModel) result;
		ResultString resultString = null;
		// A null or unsuccessful result leaves the field and expireDate unchanged.
		if (resultModel != null) {
			if (resultModel.isSuccess()) {
				// need_message holds a JSON object, and its result field carries the date text.
				resultString = JSON.parseObject(resultModel.getNeed_message(),
						ResultString.class);
				// Field and expireDate are set together, so a later update sends the loaded date.
				activity.expireTime.setText(resultString.getResult());
				activity.expireDate = resultString.getResult();
			}
		}
	}

}
