/*
 * Stand-in for the Baidu map SDK 2.x ItemizedOverlay: keeps the items added to it.
 */
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public class ItemizedOverlay<T extends OverlayItem> extends Overlay {
	final Drawable marker;
	final MapView mapView;
	final ArrayList<T> items = new ArrayList<T>();

	public ItemizedOverlay(Drawable marker, MapView mapView) {
		this.marker = marker;
		this.mapView = mapView;
	}

	public void addItem(T item) {
		items.add(item);
	}
}
