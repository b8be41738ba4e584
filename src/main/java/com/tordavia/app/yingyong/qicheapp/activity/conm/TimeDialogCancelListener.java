package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

import com.tordavia.app.yingyong.qicheapp.calendar.TimePickerDialog;

/**
 * 时间对话框选择取消监听
 */
class TimeDialogCancelListener implements OnCancelListener {

	final CalendarPlusActivity activity;
	private final TimePickerDialog dialog;

	TimeDialogCancelListener(CalendarPlusActivity activity,
			TimePickerDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// The time picked in the dialog is applied on cancel by copying its result into the time
		// field; closed without confirm (result null) the old time stays.
		if (this.dialog.result != null) {
			activity.timeText.setText(this.dialog.result);
		}
	}

}
