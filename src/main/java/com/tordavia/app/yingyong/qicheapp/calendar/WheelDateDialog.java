/*
 * Year, month and day wheel picker that keeps the edited value in dateText and copies it to
 * selectedDate only when WheelDateOkListener handles the OK view, so a dialog closed any other way
 * leaves selectedDate as it was, initially empty. WheelDateChangeListener updates dateParts and
 * dateText on every turn after calling updateDays to resize the day wheel for the chosen month.
 * The year wheel spans currentYear - 60 through currentYear + 20, which is 81 items.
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
public class WheelDateDialog extends Dialog {

	Context context;
	public String selectedDate = "";
	private TextView okButton;
	String[] dateParts;

	/**
	 * oldDate must be non-null; an empty string starts from today as yyyy-MM-dd, otherwise it is
	 * split on '-' into three numeric parts that later code parses.
	 */
	public WheelDateDialog(Context context, String oldDate) {
		super(context, R.style.dialog_notitle_theme);
		this.context = context;
		if (!"".equals(oldDate)) {
			this.dateText = oldDate;
			dateParts = dateText.split("-");
		} else {
			dateText = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
			dateParts = dateText.split("-");
		}
		// Touching outside the dialog does not close it.
		setCanceledOnTouchOutside(false);
	}

	/**
	 * 滚轴取得的值
	 */
	String dateText;

	// 用calendar得到相关的参数
	private Calendar calendar;

	int maxDay;
	int currentYear;

	static final String months[] = new String[] { "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12" };

	/**
	 * Updates the days wheel. Sets max days according to selected month and year
	 */
	void updateDays(WheelView year, WheelView month, WheelView day) {
		// Wheel index 60 maps to currentYear, matching the year range set up in onCreate.
		calendar.set(Calendar.YEAR, currentYear + year.getCurrentItem() - 60);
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

		day.setViewAdapter(new NumberWheelAdapter(WheelDateDialog.this, context, 1, maxDay, selectIndex));
		// Clamps the day: index 30 (day 31) in a 30-day month becomes min(30, 31) = 30, so index
		// 29.
		int curDay = Math.min(maxDay, day.getCurrentItem() + 1);
		day.setCurrentItemAnimated(curDay - 1, true);
	}

	/** Called when the dialog is loaded */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.wheel_date_notitle);
		okButton = (TextView) findViewById(R.id.cal_wheel_ok_tv);
		okButton.setOnClickListener(new WheelDateOkListener(this));

		calendar = Calendar.getInstance();

		WheelView month = (WheelView) findViewById(R.id.month);
		WheelView year = (WheelView) findViewById(R.id.year);
		WheelView day = (WheelView) findViewById(R.id.day);

		month.setWheelDrawables(R.drawable.wheel_val, R.drawable.wheel_bg2);// 设置被选中项的背影
		year.setWheelDrawables(R.drawable.wheel_val, R.drawable.wheel_bg2);
		day.setWheelDrawables(R.drawable.wheel_val, R.drawable.wheel_bg2);

		WheelDateChangeListener listener = new WheelDateChangeListener(this, year, month, day);

		// Month
		int curMonth = calendar.get(Calendar.MONTH);
		if (dateParts == null) {
			month.setViewAdapter(new MonthWheelAdapter(WheelDateDialog.this, context, months, curMonth));
			month.setCurrentItem(curMonth);
		} else {
			month.setViewAdapter(new MonthWheelAdapter(WheelDateDialog.this, context, months, Integer.valueOf(dateParts[1]) - 1));
			month.setCurrentItem(Integer.valueOf(dateParts[1]) - 1);
		}
		// Each listener is added after its wheel's first setCurrentItem, so setting up the wheels
		// does not fire WheelDateChangeListener.
		month.addChangingListener(listener);

		// Year
		currentYear = calendar.get(Calendar.YEAR);
		if (dateParts == null) {
			year.setViewAdapter(new NumberWheelAdapter(WheelDateDialog.this, context, currentYear - 60, currentYear + 20, 60));
			year.setCurrentItem(currentYear);
		} else {
			year.setViewAdapter(new NumberWheelAdapter(WheelDateDialog.this, context, currentYear - 60, currentYear + 20, Integer.valueOf(dateParts[0]) - currentYear + 60));
			year.setCurrentItem(Integer.valueOf(dateParts[0]) - currentYear + 60);
		}
		year.addChangingListener(listener);

		// Day
		int curDay = calendar.get(Calendar.DAY_OF_MONTH);
		// Sizes the day wheel for the stored month first so the stored day can be selected on it.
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
