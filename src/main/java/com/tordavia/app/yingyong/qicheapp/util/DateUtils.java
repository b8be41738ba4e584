/*
 * Parses a date string with a SimpleDateFormat pattern chosen by an integer type code. It returns
 * null for null, blank or unparseable input.
 */
package com.tordavia.app.yingyong.qicheapp.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

	/**
	 * 转化成时间
	 * @param dateStr
	 * @param type
	 * @return
	 */
	public static Date parseDate(String dateStr,int type){
		Date d = null;
		// The blank check uses trim, so "  " returns null, but the untrimmed original string is
		// what gets parsed later.
		if(dateStr == null || "".equals(dateStr.trim()))
			return d;
		SimpleDateFormat format = null;
		// Code 1 and any unlisted code, including 10, use yyyy-MM-dd. For example, type 7 expects
		// 14 digits in yyyyMMddHHmmss order, and type 9 gives a time on the epoch day.
		switch(type){
		case 1:
			format = new SimpleDateFormat("yyyy-MM-dd");
			break;
		case 2:
			format = new SimpleDateFormat("yyyyMMdd");
			break;
		case 3:
			format = new SimpleDateFormat("yyMMdd");
			break;
		case 4:
			format = new SimpleDateFormat("yyyy");
			break;
		case 5:
			format = new SimpleDateFormat("yyMM");
			break;
		case 6:
			format = new SimpleDateFormat("yyyyMM");
			break;
		case 7:
			format = new SimpleDateFormat("yyyyMMddHHmmss");
			break;
		case 8:
			format = new SimpleDateFormat("yyMMddHHmm");
			break;
		case 9:
			format = new SimpleDateFormat("HHmmss");
			break;
		case 11:
			format = new SimpleDateFormat("yyyy.MM");
			break;
		case 12:
			format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			break;
		case 13:
			format = new SimpleDateFormat("yyyy年MM月dd日");
			break;
		default:
			format = new SimpleDateFormat("yyyy-MM-dd");
			break;
		}
		try {
			// parse(String) needs only a matching prefix, so text after a complete match is
			// ignored. Default lenient parsing rolls over out-of-range fields such as month 13
			// into the next year.
			d = format.parse(dateStr);
		} catch (ParseException e) {
			// 格式不符时返回null
		}
		return d;
	}
}
