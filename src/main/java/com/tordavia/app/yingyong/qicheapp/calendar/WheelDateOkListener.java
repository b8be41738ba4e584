package com.tordavia.app.yingyong.qicheapp.calendar;

import android.view.View;

class WheelDateOkListener implements View.OnClickListener {

	final WheelDateDialog whellDateDialog;

	WheelDateOkListener(WheelDateDialog dialog) {
		this.whellDateDialog = dialog;
	}

	@Override
	public void onClick(View view) {
		// Copies the wheel text only on OK. Closing any other way leaves selectedDate unchanged.
		whellDateDialog.selectedDate = whellDateDialog.dateText;
		whellDateDialog.cancel();
	}
}
