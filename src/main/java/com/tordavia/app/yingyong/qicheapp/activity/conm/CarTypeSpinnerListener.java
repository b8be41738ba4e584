/*
 * Records the chosen car type on WeiZhangActivity each time its spinner selection changes.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

/**
 * 车类型spinner选择监听
 */
class CarTypeSpinnerListener implements OnItemSelectedListener {

	final WeiZhangActivity activity;

	CarTypeSpinnerListener(WeiZhangActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// The spinner position indexes carTypes directly, so the spinner's items must be in the
		// same order as that list.
		activity.selectedCarType = activity.carTypes.get(position);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

}
