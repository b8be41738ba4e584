/*
 * Reacts to a turn of any of WheelDateDialog's wheels: it first has the dialog resize the day
 * wheel for the chosen year and month, then rebuilds the turned wheel's adapter to highlight the
 * new item, stores that part in dateParts and rebuilds dateText as year-month-day with month and
 * day zero-padded to two digits. It changes only dateText; selectedDate is set later by
 * WheelDateOkListener.
 */
package com.tordavia.app.yingyong.qicheapp.calendar;

import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.widget.wheel.OnWheelChangedListener;
import com.tordavia.app.yingyong.qicheapp.widget.wheel.WheelView;

class WheelDateChangeListener implements OnWheelChangedListener {

	final WheelDateDialog dialog;
	private final WheelView year;
	private final WheelView month;
	private final WheelView day;

	WheelDateChangeListener(WheelDateDialog dialog, WheelView year, WheelView month,
			WheelView day) {
		this.dialog = dialog;
		this.year = year;
		this.month = month;
		this.day = day;
	}

	// 监听月/日/年的变化
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		dialog.updateDays(year, month, day);

		switch (wheel.getId()) {
		case R.id.year:
			if (dialog.dateParts == null) {
				dialog.dateParts = dialog.dateText.split("-");
			}
			year.setViewAdapter(new NumberWheelAdapter(dialog, dialog.context, dialog.currentYear - 60, dialog.currentYear + 20, newValue));
			// The year wheel starts 60 years before currentYear, so index 60 stores currentYear
			// and index 0 stores currentYear - 60.
			dialog.dateParts[0] = dialog.currentYear + newValue - 60 + "";
			dialog.dateText = dialog.dateParts[0] + "-"
					+ ((dialog.dateParts[1].length() < 2) ? ("0" + dialog.dateParts[1]) : dialog.dateParts[1]) + "-"
					+ ((dialog.dateParts[2].length() < 2) ? ("0" + dialog.dateParts[2]) : dialog.dateParts[2]);
			break;
		case R.id.month:
			month.setViewAdapter(new MonthWheelAdapter(dialog, dialog.context, WheelDateDialog.months, newValue));
			// The wheel index is zero-based: index 2 stores "3", which the padding below turns
			// into "03".
			dialog.dateParts[1] = (newValue + 1) + "";
			dialog.dateText = dialog.dateParts[0] + "-"
					+ ((dialog.dateParts[1].length() < 2) ? ("0" + dialog.dateParts[1]) : dialog.dateParts[1]) + "-"
					+ ((dialog.dateParts[2].length() < 2) ? ("0" + dialog.dateParts[2]) : dialog.dateParts[2]);
			break;
		case R.id.day:
			day.setViewAdapter(new MonthWheelAdapter(dialog, dialog.context, WheelDateDialog.months, newValue));
			day.setViewAdapter(new NumberWheelAdapter(dialog, dialog.context, 1, dialog.maxDay, newValue));
			dialog.dateParts[2] = (newValue + 1) + "";
			dialog.dateText = dialog.dateParts[0] + "-"
					+ ((dialog.dateParts[1].length() < 2) ? ("0" + dialog.dateParts[1]) : dialog.dateParts[1]) + "-"
					+ ((dialog.dateParts[2].length() < 2) ? ("0" + dialog.dateParts[2]) : dialog.dateParts[2]);
			break;
		default:
			break;
		}
	}
}
