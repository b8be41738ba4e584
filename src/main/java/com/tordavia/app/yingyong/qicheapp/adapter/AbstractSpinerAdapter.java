/*
 * Base for spinner adapters: subclasses fill the protected items list. Each row is a bare TextView
 * showing String.valueOf of its item, so a null item shows "null" and other objects show their
 * toString(). Item ids are just positions.
 */
package com.tordavia.app.yingyong.qicheapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A spinner's items, each shown as its text.
 */
public abstract class AbstractSpinerAdapter<T> extends BaseAdapter {
	protected final Context context;
	protected final List<T> items = new ArrayList<T>();

	public AbstractSpinerAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses convertView by casting it to TextView, which works because every row view comes
		// from this method.
		TextView view = convertView == null ? new TextView(context) : (TextView) convertView;
		view.setText(String.valueOf(items.get(position)));
		return view;
	}
}
