/*
 * Fills the car owner form from the server's reply. A null or failed reply only shows a
 * load-failure toast. Otherwise the message's "result" string is parsed as a list of owner beans,
 * and each bean is copied into the screen's text fields, spinner and gender label.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.bean.CarOwnerInfoBean;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * CarOnwerActivity 监听器接口类
 * 获取车主资料回调函数
 */
class CarOwnerInfoCallback implements HttpCallback {
	final CarOnwerActivity activity;

	CarOwnerInfoCallback(CarOnwerActivity activity) {
		this.activity = activity;
	}

	// 请求消息返回后的回调函数
	@Override
	public void onResult(Object obj) {
		ResultModel result = (ResultModel) obj;
		if (result == null || !result.isSuccess()) {
			Toast.makeText(activity, "数据加载失败", Toast.LENGTH_SHORT).show();
			return;
		}

		// If the reply is not valid JSON or has no "result" key, the error is only printed and
		// resultArray stays empty, which parses to null: nothing is filled.
		String resultArray = "";
		try {
			JSONObject jsonObject = new JSONObject(result.getNeed_message());
			resultArray = jsonObject.getString("result");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		List<CarOwnerInfoBean> carOwnerInfos = JSON.parseArray(resultArray, CarOwnerInfoBean.class);
		if (carOwnerInfos == null) {
			return;
		}
		// Each bean overwrites the same fields, so when there are several entries the last one is
		// what stays shown; an empty list leaves the form untouched.
		for (CarOwnerInfoBean carOwnerInfoBean : carOwnerInfos) {
			activity.carNameEdit.setText(carOwnerInfoBean.getName());
			activity.driverAgeEdit.setText(carOwnerInfoBean.getAge());
			activity.ownerTelEdit.setText(carOwnerInfoBean.getTelphone());
			// license_type must be a decimal string, because its value is used directly as the
			// spinner position; "2" selects the third entry, and true animates the change.
			activity.driveCardSpinner.setSelection(Integer.parseInt(carOwnerInfoBean.getLicense_type()), true);
			activity.genderText.setText(carOwnerInfoBean.getSex());
		}
	}
}
