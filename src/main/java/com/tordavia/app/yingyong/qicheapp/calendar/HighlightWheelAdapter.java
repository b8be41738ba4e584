/*
 * Numeric wheel adapter for TimePickerDialog that draws each item at text size 20 in sans-serif.
 * The item whose index equals select gets one fixed colour and every other item gets a second one.
 * getItem stores the index being built in pos, which configureTextView compares with select.
 */
package com.tordavia.app.yingyong.qicheapp.calendar;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordavia.app.yingyong.qicheapp.widget.wheel.adapters.NumericWheelAdapter;

/**
 * 日历控件的字体的样式
 */
class HighlightWheelAdapter extends NumericWheelAdapter {
	
	final TimePickerDialog dialog;
	
	public HighlightWheelAdapter(TimePickerDialog dialog, Context context, int min, int max, int value) {
		super(context, min, max);
		this.dialog = dialog;
		// select is an item index, not a value. With min 0, as both callers pass, the index and
		// the hour or minute are the same number.
		select = value;
		// 文字大小
		setTextSize(20);
	}
	
	public HighlightWheelAdapter(TimePickerDialog dialog, Context context, int min, int max, String label, int value) {
		super(context, min, max, label);
		this.dialog = dialog;
		select = value;
		// 文字大小
		setTextSize(20);
	}
	int select ;
	int pos;

	@Override
	public View getItem(int index, View cachedView, ViewGroup parent) {
		// Records which index is being built so that configureTextView can choose its colour.
		pos = index;
		return super.getItem(index, cachedView, parent);
	}

	@Override
	protected void configureTextView(TextView view) {
		super.configureTextView(view);
		// 选中项高亮显示
		if (pos == select) {
			view.setTextColor(0xFFF79B0C);
		} else {
			view.setTextColor(0xffC0C0C0);
		}
		view.setTypeface(Typeface.SANS_SERIF);
	}
}
