/*
 * Carries one calendar activity as public string fields, plus the column names of the
 * calendar_plus table; CalendarPlusDBHelper copies each field to and from its column.
 */
package com.tordavia.app.yingyong.qicheapp.entity;

import java.io.Serializable;

public class CalendarAppoint  implements Serializable {
	private static final long serialVersionUID = 1L;
	
	// member variables
	public String id;
	public String dateTime;
	public String actAddr;
	public String actName;
	public String message;
	public String remind;
    public String repeat;

	// database columns
	public static final String ID = "_id";
	public static final String DATETIME = "datetime";
	/**
	 * MONTH and YEAR have no field of their own: save derives them from dateTime, and queryByDate
	 * never reads them back.
	 */
	public static final String MONTH = "month";
	public static final String YEAR = "year";
	public static final String ACTADDR = "actaddr";
	public static final String ACTNAME = "actname";
	public static final String MESSAGE = "message";
	public static final String REMIND = "remind";
	public static final String REPEAT = "repeat";
}
