/*
 * Plain holder of the latest readings; time is kept as the reply's text and is never parsed here.
 */
package com.tordavia.app.yingyong.qicheapp.entity.weather;

/**
 * Current conditions ("sk" of the reply); filled by JsonUtils, so String fields only.
 */
public class Sk {
	public String temp;
	public String humidity;
	public String wind_direction;
	public String wind_strength;
	public String time;
}
