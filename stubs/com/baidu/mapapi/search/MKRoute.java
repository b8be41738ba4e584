/*
 * Stand-in for the Baidu map SDK 2.x MKRoute: one route between two points.
 */
package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MKRoute {
	final GeoPoint start;
	final GeoPoint end;
	final int distance;

	MKRoute(GeoPoint start, GeoPoint end, int distance) {
		this.start = start;
		this.end = end;
		this.distance = distance;
	}
}
