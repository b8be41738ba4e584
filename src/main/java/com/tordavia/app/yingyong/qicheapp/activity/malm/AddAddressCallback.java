/*
 * Reply handler for AddAddressActivity's save request. It reads the activity's mode, address and
 * position when the reply arrives, not when the request was sent, and finishes the activity with
 * RESULT_OK only when the server confirms.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

/**
 * Reply to adding (mode 1) or editing (mode 2) an address: "true" closes the screen. An edit
 * hands the changed address and its row back to the list.
 */
class AddAddressCallback implements HttpCallback {
	final AddAddressActivity activity;

	AddAddressCallback(AddAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object o) {
		ResultModel result = (ResultModel) o;
		// Only the exact text "true" counts as success; a null result or any other text shows the
		// failure toast and leaves the screen open.
		if (result != null && "true".equals(result.getNeed_message())) {
			Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show();
			Intent data = new Intent();
			if (activity.mode == 2) {
				data.putExtra("data", activity.address);
				data.putExtra("position", activity.position);
			}
			// A mode 1 add still returns RESULT_OK, with an Intent that has no extras.
			activity.setResult(Activity.RESULT_OK, data);
			activity.finish();
		} else {
			Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
		}
	}
}
