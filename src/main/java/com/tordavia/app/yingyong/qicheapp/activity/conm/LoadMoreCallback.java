package com.tordavia.app.yingyong.qicheapp.activity.conm;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.bean.ResultString;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

class LoadMoreCallback implements HttpCallback {

	final CarInsuranceActivity activity;

	LoadMoreCallback(CarInsuranceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		ResultModel resultModel = (ResultModel) result;
		ResultString users = null;
		// A null or unsuccessful result leaves the field and title unchanged.
		if (resultModel != null) {
			if (resultModel.isSuccess()) {
				users = JSON.parseObject(resultModel.getNeed_message(),
						ResultString.class);
				// Field and title are set together, so a later update sends the loaded date.
				activity.expireTime.setText(users.getResult());
				activity.title = users.getResult();
			}
		}
	}

}
