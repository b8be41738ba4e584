/*
 * Opens a WheelDateDialog seeded with the current expiry text and attaches a cancel listener that
 * writes the chosen date back.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.view.View;
import android.view.View.OnClickListener;

import com.tordavia.app.yingyong.qicheapp.calendar.WheelDateDialog;

/**
 * 点到期时间之后弹出对话框选择时间
 */

class WheelDateClickListener implements OnClickListener {
	final CarInsuranceActivity activity;

	WheelDateClickListener(CarInsuranceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		WheelDateDialog dialog = new WheelDateDialog(activity, activity.expireTime
				.getText().toString());
		dialog.show();
		// The listener is given the dialog itself, so it can read selectedDate when the dialog
		// closes.
		dialog.setOnCancelListener(new WheelDateCancelListener(this, dialog));
	}
}
