/*
 * Plain holder of today's forecast and its advice indexes; the weather text may name a change such
 * as 晴转多云, which WeatherUtil.getWeatherPic splits into icons.
 */
package com.tordavia.app.yingyong.qicheapp.entity.weather;

/**
 * Today's weather ("today" of the reply); date_y is "yyyy年MM月dd日". String fields only.
 */
public class Today {
	public String temperature;
	public String weather;
	public String wind;
	public String wash_index;
	public String dressing_index;
	public String dressing_advice;
	public String uv_index;
	public String comfort_index;
	public String travel_index;
	public String exercise_index;
	public String drying_index;
	public String date_y;
}
