/*
 * Stand-in for the Baidu map SDK 2.x MyLocationOverlay: keeps the position it shows.
 */
package com.baidu.mapapi.map;

public class MyLocationOverlay extends Overlay {
	final MapView mapView;
	LocationData data;

	public MyLocationOverlay(MapView mapView) {
		this.mapView = mapView;
	}

	public void setData(LocationData data) {
		this.data = data;
	}
}
