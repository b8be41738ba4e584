/*
 * ArrayAdapter over a fixed array: each string becomes one wea_dialog_item row, so that layout's
 * root must be a TextView.
 */
package com.tordavia.app.yingyong.qicheapp.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.tordavia.app.yingyong.qicheapp.R;

/**
 * One text row per line of the weather detail dialog.
 */
public class WeatherDialogAdapter extends ArrayAdapter<String> {

	public WeatherDialogAdapter(Context context, String[] items) {
		super(context, R.layout.wea_dialog_item, items);
	}
}
