/*
 * Validates the plate number typed into CarNumActivity, then builds the request parameters from
 * the form and preferences. It shows a loading dialog and sends the car details through
 * carRequest. CarRequestCallback handles the reply and closes that dialog.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.tordavia.app.yingyong.qicheapp.network.ReqParam;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;
import com.tordavia.app.yingyong.qicheapp.util.ViewUtil;

class ConfirmClickListener implements OnClickListener {
	final CarNumActivity activity;

	ConfirmClickListener(CarNumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String num = activity.carNumEdit.getText().toString().trim();
		// Input made only of spaces is trimmed to empty and is rejected here.
		if ("".equals(num)) {
			Toast.makeText(activity, "请输入车牌号码", Toast.LENGTH_SHORT).show();
		} else {
			// 组装车牌号
			activity.plate = activity.cardIndex + "_"
					+ activity.plateIndex + "_" + num;

			// The number must be 5 characters, whatever the indexes: card 0, plate 3 and "A1234"
			// give "0_3_A1234", card 10 gives "10_3_A1234".
			if (num.length() != 5) {
				Toast.makeText(activity, "车牌号码不正确", Toast.LENGTH_SHORT).show();
			} else {
				// The callback is created on the first valid submit and reused on later taps.
				if (activity.submitCallback == null) {
					activity.submitCallback = new CarRequestCallback(this);
				}
				ReqParam param = new ReqParam();
				// 添加引擎号
				activity.engineNumber = activity.engineNumEdit.getText().toString()
						.trim();
				// Engine and frame numbers are optional: an empty field leaves that parameter out
				// of the request.
				if (!"".equals(activity.engineNumber)) {
					param.addParam("engine_number", activity.engineNumber);
				}
				// 添加车架号
				activity.frameNumber = activity.frameNumEdit.getText()
						.toString().trim();
				if (!"".equals(activity.frameNumber)) {
					param.addParam("frame_number", activity.frameNumber);
				}
				// 添加用户id
				param.addParam("userid", AppPrefs.getCommId(activity));
				// 添加车辆注册地区代码
				param.addParam("city_id", activity.insuranceIndex);
				// city_id carries the insurance spinner's position, and plate carries the
				// assembled string.
				param.addParam("plate", activity.plate);
				// A new dialog replaces the stored one on each submit. The callback dismisses
				// whichever dialog is stored when the reply arrives.
				activity.loadingDialog = ViewUtil.createLoadingDialog(
						activity, "提交中");
				activity.loadingDialog.show();
				activity.carRequest.sendCarAutoInfo(activity, param,
						activity.submitCallback);
			}
		}
	}
}
