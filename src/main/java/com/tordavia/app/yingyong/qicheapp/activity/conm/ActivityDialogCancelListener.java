/*
 * Updates CalendarPlusActivity's repeat field from the activity list dialog when that dialog is
 * cancelled, taking the dialog's selectedItem if one was chosen.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

import com.tordavia.app.yingyong.qicheapp.calendar.ActivityListDialog;

/**
 * 活动列表对话框选择取消监听
 */
class ActivityDialogCancelListener implements OnCancelListener {
	final CalendarPlusActivity activity;
	private final ActivityListDialog dialog;

	ActivityDialogCancelListener(CalendarPlusActivity activity,
			ActivityListDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		String oldString = activity.repeatText.getText().toString();
		String newString = this.dialog.selectedItem;

		// A null selectedItem means nothing was picked, so the field is set back to its own
		// current text.
		activity.repeatText.setText(newString == null ? oldString : newString);
	}
}
