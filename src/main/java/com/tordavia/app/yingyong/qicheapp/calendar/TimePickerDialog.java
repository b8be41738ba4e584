/*
 * Time picker dialog with hour and minute wheels that open at the current time and mirror the
 * selection in two text views. onCreate builds the wheels, writes the initial texts, and then
 * registers one TimePickerChangeListener for both wheels. The OK view's TimePickerOkListener
 * copies the two texts into result and cancels the dialog. In this code, only that listener
 * assigns result.
 */
package com.tordavia.app.yingyong.qicheapp.calendar;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.widget.wheel.WheelView;

import java.util.Calendar;

public class TimePickerDialog extends Dialog{
	
	
	Context context ;
	public StringBuilder result;
	
	/**
	 * These views display the selection and are also the source of the OK result, so they must
	 * stay in step with the wheels.
	 */
	TextView hourView;
	TextView minuteView;
	private TextView okView;

	public TimePickerDialog(Context context) {
		super(context, R.style.dialog_notitle_theme);
		this.context = context;
		// Touches outside the dialog do not dismiss it.
		this.setCanceledOnTouchOutside(false);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wheel_time_layout);
		
		hourView = (TextView) findViewById(R.id.cal_wheel_hour_tv);
		minuteView = (TextView) findViewById(R.id.cal_wheel_mins_tv);
		
		okView = (TextView) findViewById(R.id.cal_wheel_ok_tv);
		okView.setOnClickListener(new TimePickerOkListener(this));
		
		Calendar calendar = Calendar.getInstance();
		int hours = calendar.get(Calendar.HOUR_OF_DAY);
		int minutes = calendar.get(Calendar.MINUTE);
		
		WheelView hour = (WheelView) findViewById(R.id.hour);
		hour.setViewAdapter(new HighlightWheelAdapter(this, context, 0, 23, hours));

		WheelView mins = (WheelView) findViewById(R.id.mins);
		mins.setViewAdapter(new HighlightWheelAdapter(this, context, 0, 59, "%02d", minutes));
		// Only the minute wheel is made cyclic here, wrapping between 59 and 0.
		mins.setCyclic(true);
		
		// Set before the listener is attached, so this initial positioning cannot reach
		// TimePickerChangeListener.
		hour.setCurrentItem(hours);
		mins.setCurrentItem(minutes);

		// The hour is not padded (9 gives "9:"). The minutes below are padded to two digits, so 4
		// gives "04".
		hourView.setText(String.valueOf(hours) + ":");
		String minuteStr = "";
		if(minutes<10){
			minuteStr = "0"+minutes;
		}else{
			minuteStr = String.valueOf(minutes);
		}
		minuteView.setText(minuteStr);
		
		// Shared by both wheels; it switches on the wheel's view id.
		TimePickerChangeListener listener = new TimePickerChangeListener(this, hour, mins);
				
		hour.addChangingListener(listener);
		mins.addChangingListener(listener);

	}

}
