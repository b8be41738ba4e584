/*
 * Copies the date held by a DateWheelDialog into CalendarPlusActivity's date field when that
 * dialog is cancelled.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

import com.tordavia.app.yingyong.qicheapp.calendar.DateWheelDialog;

/**
 * 日期对话框选择取消监听
 */

class DateDialogCancelListener implements OnCancelListener {
	final CalendarPlusActivity activity;
	private final DateWheelDialog dialog;

	DateDialogCancelListener(CalendarPlusActivity activity,
			DateWheelDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// The dialog's selectedDate is applied as it is, without comparing it to the current text.
		activity.dateText.setText(this.dialog.selectedDate);
	}

}
