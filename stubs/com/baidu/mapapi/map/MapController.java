/*
 * Stand-in for the Baidu map SDK 2.x MapController: moves the centre of its MapView.
 */
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
	final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public void setCenter(GeoPoint point) {
		mapView.center = point;
		mapView.invalidate();
	}

	/**
	 * This stub jumps to the point at once; the SDK animates the move.
	 */
	public void animateTo(GeoPoint point) {
		setCenter(point);
	}
}
