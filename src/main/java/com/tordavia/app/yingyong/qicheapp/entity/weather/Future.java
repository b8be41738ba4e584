/*
 * Plain holder of one coming day's forecast; date stays text, so sort or parse it as text.
 */
package com.tordavia.app.yingyong.qicheapp.entity.weather;

/**
 * One day of the forecast ("future" of the reply); date is "yyyyMMdd". String fields only.
 */
public class Future {
	public String date;
	public String week;
	public String temperature;
	public String weather;
	public String wind;
}
