/*
 * Stand-in for the Baidu map SDK 2.x MKRoutePlan: a driving plan made of routes.
 */
package com.baidu.mapapi.search;

import java.util.ArrayList;

public class MKRoutePlan {
	final ArrayList<MKRoute> routes = new ArrayList<MKRoute>();

	public MKRoute getRoute(int index) {
		return routes.get(index);
	}

	public int getDistance() {
		int distance = 0;
		for (MKRoute route : routes) {
			distance += route.distance;
		}
		return distance;
	}
}
