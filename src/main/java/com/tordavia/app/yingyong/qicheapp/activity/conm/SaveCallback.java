/*
 * Handles the save reply for CarOnwerActivity. It parses need_message as a result body, then
 * either finishes the screen or shows a failure toast.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.bean.ResultString;
import com.tordavia.app.yingyong.qicheapp.network.HouTaiConstants;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

class SaveCallback implements HttpCallback {

	final CarOnwerActivity activity;

	SaveCallback(CarOnwerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		ResultModel model = (ResultModel) result;
		if (model != null) {
			// isSuccess is not checked, so the body's resultcode alone decides. Because the
			// constant is compared against that code, a null resultcode leads to the failure
			// toast.
			ResultString string = JSON.parseObject(model.getNeed_message(),
					ResultString.class);
			// resultcode alone decides: "200" closes the screen, and any other code, an empty reply
			// or a null result shows the failure toast.
			if (string != null && HouTaiConstants.RESULTCODE_SUCCESS.equals(string.getResultcode())) {
				Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show();
				activity.finish();
			} else {
				Toast.makeText(activity, "提交失败", Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(activity, "提交失败", Toast.LENGTH_SHORT).show();
		}
	}

}
