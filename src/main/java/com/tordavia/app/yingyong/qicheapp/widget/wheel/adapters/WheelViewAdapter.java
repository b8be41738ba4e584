/*
 * What WheelView reads: the item count, and a view for each index it measures or draws.
 */
package com.tordavia.app.yingyong.qicheapp.widget.wheel.adapters;

import android.view.View;
import android.view.ViewGroup;

/**
 * Gives a WheelView its item count and the view of each item.
 */
public interface WheelViewAdapter {
	int getItemsCount();

	View getItem(int index, View convertView, ViewGroup parent);
}
