/*
 * Closes a DateWheelDialog by cancelling it; DateWheelDialog attaches it to its OK view.
 */
package com.tordavia.app.yingyong.qicheapp.calendar;

import android.view.View;

class DateCancelListener implements View.OnClickListener {

	final DateWheelDialog dialog;

	DateCancelListener(DateWheelDialog dialog) {

		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.cancel();
	}
}
