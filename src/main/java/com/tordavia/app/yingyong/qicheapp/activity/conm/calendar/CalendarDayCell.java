/*
 * Wraps a Calendar fixed at one instant for a single grid cell and gives its fields, a today check
 * and a yyyy-MM-dd string. The static year bounds are read from the clock once, when the class
 * loads, and stay fixed after that.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm.calendar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * The date of one day cell of the month grid, and the year range the pager covers: one page per
 * month from January of the start year up to December of the year before the max year.
 */
public class CalendarDayCell {

	/**
	 * With the current year Y at class load, page 0 is January of Y-10.
	 */
	private static final int START_YEAR = Calendar.getInstance().get(Calendar.YEAR) - 10;
	/**
	 * This is Y+20, so the pages run from Y-10 to Y+19: 30 years, which is 360 month pages.
	 */
	private static final int MAX_YEAR = START_YEAR + 30;

	private final Calendar calendar = Calendar.getInstance();

	public CalendarDayCell(long timeMillis) {
		calendar.setTimeInMillis(timeMillis);
	}

	/** Year of page 0 (the same as getMinYear). */
	public static int getStartYear() {
		return START_YEAR;
	}

	public static int getMinYear() {
		return START_YEAR;
	}

	public static int getMaxYear() {
		return MAX_YEAR;
	}

	public int getField(int calendarField) {
		return calendar.get(calendarField);
	}

	public boolean isToday() {
		Calendar today = Calendar.getInstance();
		// Year plus day of year identifies one day in the default time zone; the time of day is
		// ignored.
		return today.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
				&& today.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR);
	}

	public long getTimeMillis() {
		return calendar.getTimeInMillis();
	}

	/** "yyyy-MM-dd" */
	public String getDateString() {
		// A new formatter is made on each call and uses the default time zone and locale.
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(calendar.getTimeInMillis()));
	}
}
