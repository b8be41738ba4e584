/*
 * Holds the three parts that WeatherUtil reads from one reply side by side: the current readings,
 * today, and the coming days.
 */
package com.tordavia.app.yingyong.qicheapp.entity.weather;

import java.util.List;

/**
 * One weather reply: the current conditions, today's and the coming days'.
 */
public class Weather {
	public Sk sk;
	public Today today;
	public List<Future> futures;
}
