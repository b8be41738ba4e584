/*
 * Handles scrolling of TimePickerDialog's hour and minute wheels. The moved wheel gets a new
 * HighlightWheelAdapter that highlights newValue, and the dialog's hourView or minuteView text is
 * updated. Those view texts are what TimePickerOkListener later reads as the result.
 */
package com.tordavia.app.yingyong.qicheapp.calendar;

import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.widget.wheel.OnWheelChangedListener;
import com.tordavia.app.yingyong.qicheapp.widget.wheel.WheelView;

class TimePickerChangeListener implements OnWheelChangedListener {
	
	final TimePickerDialog dialog;
	private final WheelView hourWheel;
	private final WheelView minuteWheel;
	
	TimePickerChangeListener(TimePickerDialog dialog, WheelView hour, WheelView minute){
		this.dialog = dialog;
		hourWheel = hour;
		minuteWheel = minute;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		switch (wheel.getId()) {
		case R.id.hour: // 小时
			// Rebuilt because the highlighted index is fixed for each adapter.
			hourWheel.setViewAdapter(new HighlightWheelAdapter(dialog, dialog.context, 0, 23, newValue));
			dialog.hourView.setText(newValue + ":");
			break;
		case R.id.mins: // 分钟
			minuteWheel.setViewAdapter(new HighlightWheelAdapter(dialog, dialog.context, 0, 59, "%02d", newValue));
			// Minutes below 10 get a leading zero, e.g. 3 becomes "03".
			dialog.minuteView.setText(newValue < 10 ? "0" + newValue : newValue + "");
			break;
		}
	}
	
}
