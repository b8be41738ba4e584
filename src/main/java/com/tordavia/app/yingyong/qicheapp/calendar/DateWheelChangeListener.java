/*
 * Reacts to a turn of any of DateWheelDialog's three wheels: it first has the dialog resize the
 * day wheel for the chosen year and month, then rebuilds the turned wheel's adapter so the new
 * item is highlighted, stores that part in dialog.dateParts and rebuilds selectedDate as
 * year-month-day, which it also shows in dateView. Month and day parts are written without zero
 * padding.
 */
package com.tordavia.app.yingyong.qicheapp.calendar;

import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.widget.wheel.OnWheelChangedListener;
import com.tordavia.app.yingyong.qicheapp.widget.wheel.WheelView;

class DateWheelChangeListener implements OnWheelChangedListener {

	final DateWheelDialog dialog;
	private final WheelView year;
	private final WheelView month;
	private final WheelView day;

	DateWheelChangeListener(DateWheelDialog dialog, WheelView year, WheelView month,
			WheelView day) {
		this.dialog = dialog;
		this.year = year;
		this.month = month;
		this.day = day;
	}

	// 监听月/日/年的变化
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// Runs before any part is written, so the day count comes from the wheels' current items
		// rather than from dateParts.
		dialog.updateDays(year, month, day);

		switch (wheel.getId()) {
		case R.id.year:
			if (dialog.dateParts == null) {
				dialog.dateParts = dialog.selectedDate.split("-");
			}
			year.setViewAdapter(new DateNumberWheelAdapter(dialog, dialog.context, dialog.currentYear, dialog.currentYear + 20, newValue));
			// The year index is an offset from currentYear: index 3 stores currentYear + 3.
			dialog.dateParts[0] = dialog.currentYear + newValue + "";
			dialog.selectedDate = dialog.dateParts[0] + "-" + dialog.dateParts[1] + "-"
					+ dialog.dateParts[2];
			dialog.dateView.setText(dialog.selectedDate);
			break;
		case R.id.month:
			month.setViewAdapter(new DateMonthWheelAdapter(dialog, dialog.context, DateWheelDialog.months, newValue));
			dialog.dateParts[1] = (newValue + 1) + "";
			dialog.selectedDate = dialog.dateParts[0] + "-" + dialog.dateParts[1] + "-"
					+ dialog.dateParts[2];
			dialog.dateView.setText(dialog.selectedDate);
			break;
		case R.id.day:
			day.setViewAdapter(new DateMonthWheelAdapter(dialog, dialog.context, DateWheelDialog.months, newValue));
			day.setViewAdapter(new DateNumberWheelAdapter(dialog, dialog.context, 1, dialog.maxDay, newValue));
			dialog.dateParts[2] = (newValue + 1) + "";
			dialog.selectedDate = dialog.dateParts[0] + "-" + dialog.dateParts[1] + "-"
					+ dialog.dateParts[2];
			dialog.dateView.setText(dialog.selectedDate);
			break;
		default:
			break;
		}
	}
}
