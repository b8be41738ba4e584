/*
 * Handles the reply to a group-buy booking request on CarGroupActivity.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.bean.ResultString;
import com.tordavia.app.yingyong.qicheapp.network.HouTaiConstants;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

class GroupBookCallback implements HttpCallback {
	final CarGroupActivity activity;

	GroupBookCallback(CarGroupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object ob) {
		ResultModel result = (ResultModel) ob;
		// Success is checked at two levels. The transport result must succeed, then the inner
		// resultcode must equal RESULTCODE_SUCCESS. Only then is the screen closed. A null or
		// failed transport result shows nothing.
		if (result != null && result.isSuccess()) {
			ResultString res = JSON.parseObject(result.getNeed_message(),
					ResultString.class);
			if (res.getResultcode().equals(HouTaiConstants.RESULTCODE_SUCCESS)) {
				Toast.makeText(activity, "团购预约成功！", Toast.LENGTH_SHORT).show();
				activity.finish();
			} else {
				Toast.makeText(activity, "团购预约失败！", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
