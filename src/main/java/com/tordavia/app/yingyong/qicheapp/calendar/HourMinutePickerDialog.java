/*
 * Hour-and-minute picker dialog built from two wheels that start at the current local time.
 * onCreate fills the wheels, seeds hourText and minuteText, and attaches one
 * HourMinuteChangeListener to both wheels, so scrolling rewrites those texts. The confirm view's
 * HourMinuteOkListener then appends the texts to result and cancels the dialog. result is created
 * in onCreate, so it is null until the dialog has been created. It stays empty unless confirm is
 * clicked.
 */
package com.tordavia.app.yingyong.qicheapp.calendar;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.widget.wheel.WheelView;

import java.util.Calendar;

public class HourMinutePickerDialog extends Dialog{

	public StringBuilder result;
	Context context ;
	/**
	 * hourText is unpadded, such as "9:". minuteText always has two digits, such as "05". The
	 * change listener keeps both in step with the wheels.
	 */
	String hourText;
	String minuteText;
	
	private TextView confirmView;

	public HourMinutePickerDialog(Context context) {
		super(context, R.style.dialog_notitle_theme);
		this.context = context;
		// Touches outside the dialog do not dismiss it.
		this.setCanceledOnTouchOutside(false);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Recreated on each onCreate, so any earlier result is discarded.
		result = new StringBuilder();
		setContentView(R.layout.wheel_time2_layout);
		
		confirmView = (TextView) findViewById(R.id.cal_wheel_ok_tv);
		confirmView.setOnClickListener(new HourMinuteOkListener(this));// 确定
		
		Calendar calendar = Calendar.getInstance();
		int hours = calendar.get(Calendar.HOUR_OF_DAY);
		int minutes = calendar.get(Calendar.MINUTE);

		// 小时
		WheelView hour = (WheelView) findViewById(R.id.hour);
		hour.setWheelDrawables(R.drawable.wheel_val, R.drawable.wheel_bg2);
		hour.setViewAdapter(new ResourceColorWheelAdapter(this, context, 0, 23, hours));

		// 分钟
		WheelView mins = (WheelView) findViewById(R.id.mins);
		mins.setWheelDrawables(R.drawable.wheel_val, R.drawable.wheel_bg2);
		mins.setViewAdapter(new ResourceColorWheelAdapter(this, context, 0, 59, "%02d", minutes));
		// The minute wheel wraps around between 59 and 0.
		mins.setCyclic(true);

		// 当前时间
		hour.setCurrentItem(hours);
		mins.setCurrentItem(minutes);

		hourText = hours + ":";
		minuteText = minutes < 10 ? "0" + minutes :  minutes + "";
	
		// One listener serves both wheels and tells them apart by view id.
		HourMinuteChangeListener listener = new HourMinuteChangeListener(this, hour, mins);
		// 添加change事件
		hour.addChangingListener(listener);
		// 添加change事件
		mins.addChangingListener(listener);

	}

}
