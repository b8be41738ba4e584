/*
 * OK handler for WheelDateDialog: publishes the edited dateText as selectedDate, then cancels the
 * dialog.
 */
package com.tordavia.app.yingyong.qicheapp.calendar;

import android.view.View;

class WheelDateOkListener implements View.OnClickListener {

	final WheelDateDialog dialog;

	WheelDateOkListener(WheelDateDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.selectedDate = dialog.dateText;
		dialog.cancel();
	}
}
