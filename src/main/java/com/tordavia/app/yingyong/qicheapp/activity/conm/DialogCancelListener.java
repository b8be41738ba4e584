package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.content.DialogInterface;

import com.tordavia.app.yingyong.qicheapp.calendar.WheelDateDialog;

/**
 * CarYearCheckActivity 监听器接口类
 * 对话框取消监听器
 */
class DialogCancelListener implements DialogInterface.OnCancelListener {
	/**
	 * This field holds the toggle listener, not the screen, so toggleListener.activity reaches the
	 * screen.
	 */
	final CarYearCheckToggleListener toggleListener;
	private final WheelDateDialog dialog;
	
	
	DialogCancelListener(CarYearCheckToggleListener toggleListener, WheelDateDialog dialog) {
		this.toggleListener = toggleListener;
		this.dialog = dialog;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// The label and inspectionDate get the same value, so a later submit sends the date that
		// is shown. Closing without OK leaves selectedDate "" and changes nothing.
		if ("".equals(this.dialog.selectedDate)) {
			return;
		}
		toggleListener.activity.lastInspectionText.setText(this.dialog.selectedDate);
		toggleListener.activity.inspectionDate = this.dialog.selectedDate;
	}
}
