/*
 * Handles scrolling of HourMinutePickerDialog's hour and minute wheels. For the wheel that moved,
 * it installs a fresh ResourceColorWheelAdapter highlighting newValue. It then stores the
 * formatted text in the dialog's hourText or minuteText, which HourMinuteOkListener later joins.
 */
package com.tordavia.app.yingyong.qicheapp.calendar;

import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.widget.wheel.OnWheelChangedListener;
import com.tordavia.app.yingyong.qicheapp.widget.wheel.WheelView;

class HourMinuteChangeListener implements OnWheelChangedListener {
	
	final HourMinutePickerDialog dialog;
	private final WheelView hourWheel;
	private final WheelView minuteWheel;
	
	HourMinuteChangeListener(HourMinutePickerDialog dialog, WheelView hour, WheelView minute){
		this.dialog = dialog;
		hourWheel = hour;
		minuteWheel = minute;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		switch (wheel.getId()) {
		case R.id.hour: // 小时
			// A new adapter is needed because select is fixed at construction. newValue is the
			// item index, which equals the hour since the range starts at 0.
			hourWheel.setViewAdapter(new ResourceColorWheelAdapter(dialog, dialog.context, 0, 23, newValue));
			dialog.hourText = newValue + ":";
			break;
		case R.id.mins: // 分钟
			minuteWheel.setViewAdapter(new ResourceColorWheelAdapter(dialog, dialog.context, 0, 59, "%02d", newValue));
			// Pads to two digits, e.g. 7 becomes "07" while 12 stays "12".
			dialog.minuteText = newValue < 10 ? "0" + newValue : newValue + "";
			break;
		}
	}
	
}
