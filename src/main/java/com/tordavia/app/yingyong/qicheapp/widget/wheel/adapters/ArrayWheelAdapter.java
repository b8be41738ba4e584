/*
 * Keeps the given array itself rather than a copy, so later changes to its elements show in the
 * wheel; the item count is the array's length.
 */
package com.tordavia.app.yingyong.qicheapp.widget.wheel.adapters;

import android.content.Context;

/**
 * Items taken from an array, shown with toString.
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {

	private T[] items;

	public ArrayWheelAdapter(Context context, T[] items) {
		super(context);
		this.items = items;
	}

	@Override
	public int getItemsCount() {
		return items.length;
	}

	@Override
	protected CharSequence getItemText(int index) {
		return items[index].toString();
	}
}
