/*
 * Switches the inspection screen between its default state and its date-picking state on each
 * click, with activity.mode as the flag: 1 means default and 0 means picking, and every click
 * flips it.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.view.View;

import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.calendar.WheelDateDialog;

/**
 * CarYearCheckActivity 监听器接口类
 * 按钮切换事件监听器
 */
class CarYearCheckToggleListener implements View.OnClickListener {
	final CarYearCheckActivity activity;

	CarYearCheckToggleListener(CarYearCheckActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.mode == 1) {
			// 从默认状态到选择时间状态
			activity.locationSwitchView.setImageResource(R.drawable.location_on);
			// The dialog opens on the date currently shown, and the cancel listener attached after
			// show copies any picked date back to the screen.
			final WheelDateDialog wheelDialog = new WheelDateDialog(activity, activity.lastInspectionText.getText().toString());
			wheelDialog.show();
			wheelDialog.setOnCancelListener(new DialogCancelListener(this, wheelDialog));
			activity.mode = 0;
		} else {
			// 从选择时间状态到默认状态
			activity.locationSwitchView.setImageResource(R.drawable.location_off);
			activity.mode = 1;
		}
	}
}
