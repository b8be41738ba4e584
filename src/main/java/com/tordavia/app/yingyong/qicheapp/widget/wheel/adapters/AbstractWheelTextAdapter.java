/*
 * Subclasses give the count and each item's text; getItem turns an index into a TextView, reusing
 * convertView when it is one, and then styles it. An index out of range gives null.
 */
package com.tordavia.app.yingyong.qicheapp.widget.wheel.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Wheel adapter whose items are TextViews built from getItemText. configureTextView runs inside
 * getItem, so subclasses may style the item being built.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

	protected Context context;
	/**
	 * Size in sp, the unit that TextView.setTextSize uses by default.
	 */
	private int textSize = 24;

	protected AbstractWheelTextAdapter(Context context) {
		this.context = context;
	}

	public void setTextSize(int textSize) {
		this.textSize = textSize;
	}

	protected abstract CharSequence getItemText(int index);

	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		if (index < 0 || index >= getItemsCount()) {
			return null;
		}
		TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		textView.setText(getItemText(index));
		// Styling runs on every call after the text is set, so a reused view is styled again.
		configureTextView(textView);
		return textView;
	}

	protected void configureTextView(TextView view) {
		view.setTextColor(0xFF101010);
		view.setGravity(Gravity.CENTER);
		view.setTextSize(textSize);
		view.setLines(1);
	}
}
