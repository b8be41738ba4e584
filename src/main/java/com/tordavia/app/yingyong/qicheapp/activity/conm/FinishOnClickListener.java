/*
 * Closes the CalendarActivity it was built with whenever the view it is attached to is clicked.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener {
	final CalendarActivity calendarActivity;

	FinishOnClickListener(CalendarActivity calendarActivity) {
		this.calendarActivity = calendarActivity;
	}

	@Override
	public void onClick(View source) {
		calendarActivity.finish();
	}
}
