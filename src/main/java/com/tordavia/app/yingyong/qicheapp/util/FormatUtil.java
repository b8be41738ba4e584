/*
 * Converts server text to display forms without throwing. Money gets two decimals, bad numbers
 * become 0, null becomes an empty string, and two helpers give weekday names and step dates
 * forward by one day.
 */
package com.tordavia.app.yingyong.qicheapp.util;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;

public class FormatUtil {
	/**
	 * Ordered Sunday first to match Calendar's numbering.
	 */
	static final String[] WEEKDAYS = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };

	/** Two decimals; text that is no number comes back as it was. */
	public static String formatMoney(String money) {
		try {
			// Example: "12.5" gives "12.50" and "3" gives "3.00"; the separator follows the
			// default locale.
			return new DecimalFormat("0.00").format(Double.parseDouble(money));
		} catch (Exception e) {
			// Non-numeric text comes back unchanged, and null comes back as an empty string.
			return toStringOrEmpty(money);
		}
	}

	public static String formatPrice(String price) {
		return formatMoney(price);
	}

	public static int toInt(String text) {
		return toIntOrZero(text);
	}

	public static int toIntOrZero(String text) {
		try {
			// Example: " 42 " gives 42, while "4.5", "" and null all give 0.
			return Integer.parseInt(text.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	public static String toSafeString(String text) {
		return toStringOrEmpty(text);
	}

	public static String toStringOrEmpty(String text) {
		return text == null ? "" : text;
	}

	public static String getWeekdayName(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one indexes the array.
		return WEEKDAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
	}

	public static Date addOneDay(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Calendar rolls the month and year over, so the last day of a month gives the first day
		// of the next.
		calendar.add(Calendar.DAY_OF_MONTH, 1);
		return calendar.getTime();
	}
}
