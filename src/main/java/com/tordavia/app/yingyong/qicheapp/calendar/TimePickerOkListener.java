/*
 * OK handler for TimePickerDialog: it replaces result with a new builder holding the hourView text
 * followed by the minuteView text, e.g. "9:" and "05" give "9:05", then cancels the dialog.
 */
package com.tordavia.app.yingyong.qicheapp.calendar;

import android.view.View;

class TimePickerOkListener implements View.OnClickListener {
	
	
	final TimePickerDialog dialog;
	
	
	
	TimePickerOkListener(TimePickerDialog dialog){
		this.dialog = dialog;
	}
	

	@Override
	public void onClick(View v) {
		// A fresh builder on each click, so the result never holds text from an earlier confirm.
		dialog.result = new StringBuilder();
		dialog.result.append(dialog.hourView.getText()).append(dialog.minuteView.getText());
		dialog.cancel();
	}
}
