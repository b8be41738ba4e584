/*
 * Handles the server reply to the car details submission sent by ConfirmClickListener. It closes
 * the loading dialog that listener opened, then parses the reply body. Depending on the result it
 * either finishes CarNumActivity or shows a toast with the reply's reason or a fixed failure
 * message.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.bean.ResultString;
import com.tordavia.app.yingyong.qicheapp.network.HouTaiConstants;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

/**
 * 提交车辆信息回调
 */
class CarRequestCallback implements HttpCallback {

	final ConfirmClickListener listener;

	CarRequestCallback(ConfirmClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onResult(Object result) {
		// Dismissed first so the dialog closes on every outcome, including failure and a null
		// result.
		listener.activity.loadingDialog.dismiss();
		ResultModel model = (ResultModel) result;
		if (model != null) {
			if (model.isSuccess()) {
				// need_message carries a JSON body whose resultcode and reason decide which branch
				// runs below.
				ResultString string = JSON.parseObject(
						model.getNeed_message(), ResultString.class);
				// Only resultcode "200" closes the screen. Other codes show the reply's reason,
				// while a failed or null result shows a fixed failure message.
				if (string.getResultcode().equals(HouTaiConstants.RESULTCODE_SUCCESS)) {
					Toast.makeText(listener.activity, "提交成功",
							Toast.LENGTH_SHORT).show();
					listener.activity.finish();
				} else {
					Toast.makeText(listener.activity, string.getReason(),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(listener.activity, "提交失败", Toast.LENGTH_SHORT)
						.show();
			}
		} else {
			Toast.makeText(listener.activity, "提交失败", Toast.LENGTH_SHORT)
					.show();
		}
	}

}
