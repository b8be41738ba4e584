/*
 * Stand-in for the Baidu map SDK 2.x MKCityListInfo: a city that has results.
 */
package com.baidu.mapapi.search;

public class MKCityListInfo {
	public String city;
}
