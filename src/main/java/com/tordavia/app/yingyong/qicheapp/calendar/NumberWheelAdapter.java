/*
 * Numeric wheel adapter for WheelDateDialog's year and day wheels; selectedIndex counts from
 * minValue, so the year wheel built from currentYear - 60 with index 60 highlights currentYear.
 */
package com.tordavia.app.yingyong.qicheapp.calendar;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordavia.app.yingyong.qicheapp.widget.wheel.adapters.NumericWheelAdapter;

class NumberWheelAdapter extends NumericWheelAdapter {

	int position;
	int selectedIndex;

	final WheelDateDialog dialog;

	public NumberWheelAdapter(WheelDateDialog dialog, Context context,
			int minValue, int maxValue, int selectedIndex) {
		super(context, minValue, maxValue);
		this.dialog = dialog;
		this.selectedIndex = selectedIndex;
		setTextSize(20);
	}

	@Override
	public View getItem(int index, View cachedView, ViewGroup parent) {
		// Stored before delegating so the colour chosen in configureTextView belongs to the item
		// now being built.
		this.position = index;
		return super.getItem(index, cachedView, parent);
	}

	@Override
	protected void configureTextView(TextView itemsText) {
		super.configureTextView(itemsText);
		if (position == selectedIndex) {
			itemsText.setTextColor(0xfff79b0c);
		} else {
			itemsText.setTextColor(0xffc0c0c0);
		}
		itemsText.setTypeface(Typeface.SANS_SERIF);
	}
}
