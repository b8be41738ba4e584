/*
 * Updates CalendarPlusActivity's reminder field from the reminder list dialog's selectedItem when
 * that dialog is cancelled.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

import com.tordavia.app.yingyong.qicheapp.calendar.ReminderListDialog;

/**
 * 提醒列表对话框选择取消监听
 */
class ReminderDialogCancelListener implements OnCancelListener {
	final CalendarPlusActivity activity;
	private final ReminderListDialog dialog;

	ReminderDialogCancelListener(CalendarPlusActivity activity,
			ReminderListDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		String oldString = activity.remindText.getText().toString();
		String newString = this.dialog.selectedItem;

		// A null selectedItem means no choice was made, so the field is set back to its own
		// current text.
		activity.remindText.setText(newString == null ? oldString : newString);
	}
}
