/*
 * Fills CarNumActivity's form from the user's saved cars. On a successful reply whose reason
 * counts at least one car, it parses the car list and takes the first car. From that car it sets
 * the insurance spinner, the plate spinners and the text fields. A null or unsuccessful reply
 * shows a load failure toast.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.bean.CarAutoInfoBean;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.bean.ResultString;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

import java.util.ArrayList;

/**
 * 加载用户车辆信息回调
 */
class UserInfoCallback implements HttpCallback {

	final CarNumActivity activity;

	UserInfoCallback(CarNumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		ResultModel model = (ResultModel) result;
		if (model != null && model.isSuccess()) {
			ResultString carUserInfoBean = JSON.parseObject(
					model.getNeed_message(), ResultString.class);
			// reason holds a count as text, for example "2" for two saved cars. A count of zero
			// leaves the form untouched.
			if (Integer.parseInt(carUserInfoBean.getReason()) >= 1) {
				activity.carAutoInfos = new ArrayList<CarAutoInfoBean>();
				activity.carAutoInfos = (ArrayList<CarAutoInfoBean>) JSON
						.parseArray(carUserInfoBean.getResult(),
								CarAutoInfoBean.class);
				activity.selectedCarAuto = activity.carAutoInfos.get(0);
				activity.insuranceSpinner.setSelection(Integer
						.valueOf(activity.selectedCarAuto.city_id));
				// The plate is stored as cardIndex_plateIndex_number, so "0_3_A1234" gives card 0,
				// index 3 and number A1234. Any other shape skips all the remaining fields.
				String[] str = activity.selectedCarAuto.plate.split("_");
				if (str.length == 3) {
					activity.cardSpinner.setSelection(Integer
							.valueOf(str[0]));
					CarNumActivity.selectedIndex = Integer.valueOf(str[1]);
					activity.citySpinner.setSelection(Integer
							.valueOf(str[1]));
					activity.carNumEdit.setText(str[2]);
					activity.engineNumEdit
							.setText(activity.selectedCarAuto.engine_number);
					activity.frameNumEdit
							.setText(activity.selectedCarAuto.frame_number);
				}
			}
		} else {
			Toast.makeText(activity, "数据加载失败", Toast.LENGTH_SHORT).show();
		}
	}

}
