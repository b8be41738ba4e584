/*
 * Numeric wheel adapter for HourMinutePickerDialog that draws items at text size 20 in sans-serif.
 * The item whose index equals select is coloured from the R.color.org resource, and every other
 * item gets a fixed colour. getItem stores the current index in pos for configureTextView to
 * compare. The dialog reference supplies the Context for the resource lookup.
 */
package com.tordavia.app.yingyong.qicheapp.calendar;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.widget.wheel.adapters.NumericWheelAdapter;

/**
 * 日历控件的字体的样式
 */
class ResourceColorWheelAdapter extends NumericWheelAdapter {
	
	/**
	 * Adapter that colours the item whose index equals select, greys the others, and uses text
	 * size 20.
	 */
	final HourMinutePickerDialog dialog;
	
	public ResourceColorWheelAdapter(HourMinutePickerDialog dialog, Context context, int minValue, int maxValue, int select) {
		super(context, minValue, maxValue);
		this.dialog = dialog;
		// select is fixed for the adapter's lifetime. That is why HourMinuteChangeListener builds
		// a new adapter on each scroll.
		this.select = select;
		// 文字大小
		setTextSize(20);
	}
	
	public ResourceColorWheelAdapter(HourMinutePickerDialog dialog, Context context, int minValue, int maxValue, String format, int select) {
		// format is passed to the superclass; the minute wheel passes "%02d", which formats 5 as
		// "05".
		super(context, minValue, maxValue, format);
		this.dialog = dialog;
		this.select = select;
		// 文字大小
		setTextSize(20);
	}
	int select ;
	int pos;

	@Override
	public View getItem(int index, View cachedView, ViewGroup parent) {
		// Remembers the index being built so configureTextView can decide whether it is the
		// selected one.
		pos = index;
		return super.getItem(index, cachedView, parent);
	}

	@Override
	protected void configureTextView(TextView view) {
		super.configureTextView(view);
		// 选中项高亮显示
		if (pos == select) {
			// The colour is looked up from resources through the dialog's context on each call,
			// unlike the literal used in HighlightWheelAdapter.
			view.setTextColor(dialog.context.getResources().getColor(R.color.org));
		} else {
			view.setTextColor(0xffC0C0C0);
		}
		view.setTypeface(Typeface.SANS_SERIF);
	}
}
