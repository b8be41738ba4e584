package com.tordavia.app.yingyong.qicheapp.calendar;

import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.widget.wheel.OnWheelChangedListener;
import com.tordavia.app.yingyong.qicheapp.widget.wheel.WheelView;

/**
 * Keeps dateText in step with the three wheels. Every change first refreshes the day wheel through
 * updateDays.
 */
class WheelDateChangeListener implements OnWheelChangedListener {

	final WheelDateDialog whellDateDialog;
	private final WheelView year;
	private final WheelView month;
	private final WheelView day;

	WheelDateChangeListener(WheelDateDialog dialog, WheelView year, WheelView month,
			WheelView day) {
		this.whellDateDialog = dialog;
		this.year = year;
		this.month = month;
		this.day = day;
	}

	// 监听月/日/年的变化
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		whellDateDialog.updateDays(year, month, day);

		switch (wheel.getId()) {
		case R.id.year:
			if (whellDateDialog.dateParts == null) {
				whellDateDialog.dateParts = whellDateDialog.dateText.split("-");
			}
			// The adapter is rebuilt with newValue as its highlight so the newly chosen row gets
			// the highlight colour.
			year.setViewAdapter(new NumberWheelAdapter(whellDateDialog, whellDateDialog.context, whellDateDialog.currentYear - 60, whellDateDialog.currentYear + 20, newValue));
			// Index to year: currentYear + newValue - 60. With currentYear 2020, index 60 gives
			// "2020".
			whellDateDialog.dateParts[0] = whellDateDialog.currentYear + newValue - 60 + "";
			// Month and day are padded to two digits. For example, parts "2020", "3", "7" give
			// "2020-03-07".
			whellDateDialog.dateText = whellDateDialog.dateParts[0] + "-"
					+ ((whellDateDialog.dateParts[1].length() < 2) ? ("0" + whellDateDialog.dateParts[1]) : whellDateDialog.dateParts[1]) + "-"
					+ ((whellDateDialog.dateParts[2].length() < 2) ? ("0" + whellDateDialog.dateParts[2]) : whellDateDialog.dateParts[2]);
			break;
		case R.id.month:
			month.setViewAdapter(new MonthWheelAdapter(whellDateDialog, whellDateDialog.context, WheelDateDialog.months, newValue));
			// The wheel index is 0-based, while the stored month is 1-based.
			whellDateDialog.dateParts[1] = (newValue + 1) + "";
			whellDateDialog.dateText = whellDateDialog.dateParts[0] + "-"
					+ ((whellDateDialog.dateParts[1].length() < 2) ? ("0" + whellDateDialog.dateParts[1]) : whellDateDialog.dateParts[1]) + "-"
					+ ((whellDateDialog.dateParts[2].length() < 2) ? ("0" + whellDateDialog.dateParts[2]) : whellDateDialog.dateParts[2]);
			break;
		case R.id.day:
			day.setViewAdapter(new MonthWheelAdapter(whellDateDialog, whellDateDialog.context, WheelDateDialog.months, newValue));
			day.setViewAdapter(new NumberWheelAdapter(whellDateDialog, whellDateDialog.context, 1, whellDateDialog.maxDay, newValue));
			// The wheel index is 0-based, while the stored day is 1-based.
			whellDateDialog.dateParts[2] = (newValue + 1) + "";
			whellDateDialog.dateText = whellDateDialog.dateParts[0] + "-"
					+ ((whellDateDialog.dateParts[1].length() < 2) ? ("0" + whellDateDialog.dateParts[1]) : whellDateDialog.dateParts[1]) + "-"
					+ ((whellDateDialog.dateParts[2].length() < 2) ? ("0" + whellDateDialog.dateParts[2]) : whellDateDialog.dateParts[2]);
			break;
		default:
			break;
		}
	}
}
