/*
 * Selection listener for the owner screen's spinner; both callbacks have empty bodies, so picking
 * or clearing an item does nothing here, and CarOwnerInfoCallback sets the spinner's position.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.view.View;
import android.widget.AdapterView;

/**
 * CarOnwerActivity 监听器接口类
 * 下拉列表选中监听器
 */
class CarOwnerSpinnerListener implements AdapterView.OnItemSelectedListener {
	final CarOnwerActivity activity;

	CarOwnerSpinnerListener(CarOnwerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

	}
}
