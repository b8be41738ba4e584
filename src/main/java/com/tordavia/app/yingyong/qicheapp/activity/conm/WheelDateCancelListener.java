package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

import com.tordavia.app.yingyong.qicheapp.calendar.WheelDateDialog;

/**
 * Copies the date picked in the wheel dialog back to the insurance screen on cancel.
 */
class WheelDateCancelListener implements OnCancelListener {

	final WheelDateClickListener owner;
	private final WheelDateDialog dialog;

	WheelDateCancelListener(WheelDateClickListener owner,
			WheelDateDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// Closing without OK leaves selectedDate "" and changes nothing.
		if ("".equals(this.dialog.selectedDate)) {
			return;
		}
		owner.activity.expireTime.setText(this.dialog.selectedDate);
		// expireDate is what the update request sends as the date.
		owner.activity.expireDate = this.dialog.selectedDate;
	}

}
