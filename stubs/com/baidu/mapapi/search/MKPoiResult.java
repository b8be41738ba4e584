/*
 * Stand-in for the Baidu map SDK 2.x MKPoiResult: one page of places.
 */
package com.baidu.mapapi.search;

import java.util.ArrayList;

public class MKPoiResult {
	final ArrayList<MKPoiInfo> pois;
	final ArrayList<MKCityListInfo> cities = new ArrayList<MKCityListInfo>();

	MKPoiResult(ArrayList<MKPoiInfo> pois) {
		this.pois = pois;
	}

	public int getCurrentNumPois() {
		return pois.size();
	}

	public ArrayList<MKPoiInfo> getAllPoi() {
		return pois;
	}

	public int getCityListNum() {
		return cities.size();
	}

	public MKCityListInfo getCityListInfo(int index) {
		return cities.get(index);
	}
}
