package com.tordavia.app.yingyong.qicheapp.calendar;

import android.view.View;

/**
 * Only closes the dialog. DateWheelChangeListener already keeps selectedDate current.
 */
class DateCancelListener implements View.OnClickListener {

	final DateWheelDialog whellDateDialog;

	DateCancelListener(DateWheelDialog dialog) {

		this.whellDateDialog = dialog;
	}

	@Override
	public void onClick(View view) {
		whellDateDialog.cancel();
	}
}
