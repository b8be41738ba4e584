/*
 * Confirm handler for HourMinutePickerDialog: it appends hourText then minuteText to the dialog's
 * result (e.g. "9:" and "05" give "9:05") and cancels the dialog.
 */
package com.tordavia.app.yingyong.qicheapp.calendar;

import android.view.View;

class HourMinuteOkListener implements View.OnClickListener {
	
	
	final HourMinutePickerDialog dialog;
	
	HourMinuteOkListener(HourMinutePickerDialog dialog){
		this.dialog = dialog;
	}
	

	@Override
	public void onClick(View v) {
		dialog.result.append(dialog.hourText).append(dialog.minuteText);
		dialog.cancel();
	}
}
