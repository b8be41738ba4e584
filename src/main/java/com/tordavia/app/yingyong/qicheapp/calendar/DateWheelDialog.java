/*
 * Shows three wheels for picking a year, month and day, starting from a date string in
 * year-month-day form or from today. DateWheelChangeListener writes each change into dateParts and
 * selectedDate and shows it in dateView, calling updateDays first so the day wheel has as many
 * items as the chosen month. The year wheel covers currentYear through currentYear + 20, and the
 * OK view only cancels the dialog, leaving selectedDate at its last edited value.
 */
package com.tordavia.app.yingyong.qicheapp.calendar;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.widget.wheel.WheelView;

import java.util.Calendar;
import java.util.Date;

import java.text.SimpleDateFormat;

/**
 * 滚轴dialog
 * 
 */
public class DateWheelDialog extends Dialog {

	TextView dateView;
	Context context;
	public String selectedDate;
	private TextView okButton;
	String[] dateParts;

	/**
	 * oldDate must be non-null; an empty string starts from today formatted as yyyy-MM-dd,
	 * anything else is split on '-' and its three parts are later parsed as numbers.
	 */
	public DateWheelDialog(Context context, String oldDate) {
		super(context, R.style.dialog_notitle_theme);
		this.context = context;
		if (!"".equals(oldDate)) {
			this.selectedDate = oldDate;
			dateParts = selectedDate.split("-");
		} else {
			selectedDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
			dateParts = selectedDate.split("-");
		}
		setCanceledOnTouchOutside(false);
	}

	// 用calendar得到相关的参数
	private Calendar calendar;

	int maxDay;
	int currentYear;

	static final String months[] = new String[] { "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12" };

	/**
	 * Updates the days wheel. Sets max days according to selected month and year
	 */
	void updateDays(WheelView year, WheelView month, WheelView day) {
		calendar.set(Calendar.YEAR, currentYear + year.getCurrentItem());
		// Day 1 first, so a day such as 31 cannot roll the month over before its length is read.
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		calendar.set(Calendar.MONTH, month.getCurrentItem());

		maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

		int selectIndex = 0;
		if (dateParts == null) {
			selectIndex = calendar.get(Calendar.DAY_OF_MONTH) - 1;
		} else {
			selectIndex = Integer.valueOf(dateParts[2]) - 1;
		}

		day.setViewAdapter(new DateNumberWheelAdapter(DateWheelDialog.this, context, 1, maxDay, selectIndex));
		// Keeps the day in range: if the wheel showed day 31 and the new month has 30 days,
		// min(30, 31) moves it to index 29.
		int curDay = Math.min(maxDay, day.getCurrentItem() + 1);
		day.setCurrentItemAnimated(curDay - 1, true);
	}

	/** Called when the dialog is loaded */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.wheel_date_layout);
		dateView = (TextView) findViewById(R.id.cal_wheel_date_tv);
		okButton = (TextView) findViewById(R.id.cal_wheel_ok_tv);
		okButton.setOnClickListener(new DateCancelListener(this));

		calendar = Calendar.getInstance();

		WheelView month = (WheelView) findViewById(R.id.month);
		WheelView year = (WheelView) findViewById(R.id.year);
		WheelView day = (WheelView) findViewById(R.id.day);

		DateWheelChangeListener listener = new DateWheelChangeListener(this, year, month, day);

		// Month
		int curMonth = calendar.get(Calendar.MONTH);
		if (dateParts == null) {
			month.setViewAdapter(new DateMonthWheelAdapter(DateWheelDialog.this, context, months, curMonth));
			month.setCurrentItem(curMonth);
		} else {
			System.out.println(Integer.valueOf(dateParts[1]) - 1);
			month.setViewAdapter(new DateMonthWheelAdapter(DateWheelDialog.this, context, months, Integer.valueOf(dateParts[1]) - 1));
			month.setCurrentItem(Integer.valueOf(dateParts[1]) - 1);
		}
		// Listeners are added only after each wheel's initial position is set, so those first
		// moves do not reach DateWheelChangeListener.
		month.addChangingListener(listener);

		// Year
		currentYear = calendar.get(Calendar.YEAR);
		if (dateParts == null) {
			year.setViewAdapter(new DateNumberWheelAdapter(DateWheelDialog.this, context, currentYear, currentYear + 20, 0));
			year.setCurrentItem(currentYear);
		} else {
			year.setViewAdapter(new DateNumberWheelAdapter(DateWheelDialog.this, context, currentYear, currentYear + 20, Integer.valueOf(dateParts[0]) - currentYear));
			year.setCurrentItem(Integer.valueOf(dateParts[0]) - currentYear);
		}
		year.addChangingListener(listener);

		// Day
		int curDay = calendar.get(Calendar.DAY_OF_MONTH);
		// Sizes the day wheel for the stored year and month before the stored day is selected on
		// it.
		updateDays(year, month, day);
		if (dateParts == null) {
			curDay = curDay - 1;
			day.setCurrentItem(curDay);
		} else {
			day.setCurrentItem(Integer.valueOf(dateParts[2]) - 1);
		}
		day.addChangingListener(listener);
	}
}
