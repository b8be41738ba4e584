/*
 * Month wheel adapter for DateWheelDialog that draws the item at selectedIndex in a highlight
 * colour and every other item in a second colour, using a sans-serif face at text size 20.
 */
package com.tordavia.app.yingyong.qicheapp.calendar;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordavia.app.yingyong.qicheapp.widget.wheel.adapters.ArrayWheelAdapter;

class DateMonthWheelAdapter extends ArrayWheelAdapter<String> {

	int position;
	int selectedIndex;

	final DateWheelDialog dialog;

	public DateMonthWheelAdapter(DateWheelDialog dialog, Context context,
			String[] items, int selectedIndex) {
		super(context, items);
		this.dialog = dialog;
		this.selectedIndex = selectedIndex;
		setTextSize(20);
	}

	@Override
	public View getItem(int index, View cachedView, ViewGroup parent) {
		// Records the index before delegating, so configureTextView, when the base class calls it
		// for this item, can compare it with selectedIndex.
		this.position = index;
		return super.getItem(index, cachedView, parent);
	}

	@Override
	protected void configureTextView(TextView itemsText) {
		super.configureTextView(itemsText);
		if (position == selectedIndex) {
			itemsText.setTextColor(0xff27ae62);
		} else {
			itemsText.setTextColor(0xffc0c0c0);
		}
		itemsText.setTypeface(Typeface.SANS_SERIF);
	}
}
