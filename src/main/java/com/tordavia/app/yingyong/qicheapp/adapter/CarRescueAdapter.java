/*
 * Shows ConvenienceForm entries in the fixed car_rescue_items layout, filling only the telephone
 * and store name of each row. Views are looked up once for each inflated row and kept in a
 * ViewHolder tag, so recycled rows are rebound without findViewById calls.
 */
package com.tordavia.app.yingyong.qicheapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.bean.convenience.ConvenienceForm;

import java.util.ArrayList;

public class CarRescueAdapter extends BaseAdapter {
	LayoutInflater inflater;
	/**
	 * The caller's list is held by reference, and getCount reads its size live.
	 */
	ArrayList<ConvenienceForm> items;

	public CarRescueAdapter(Context context, ArrayList<ConvenienceForm> items) {
		inflater = LayoutInflater.from(context);
		this.items = items;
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
		// The row id is the position itself.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		ViewHolder holder;
		// A new row is inflated only when ListView passes no view to recycle.
		if (convertView == null) {
			v = inflater.inflate(R.layout.car_rescue_items, null);
			holder = new ViewHolder();
			holder.iv_01 = (ImageView) v.findViewById(R.id.iv_car_rescue_01);
			holder.jiuyuanmingcheng = (TextView) v.findViewById(R.id.jiuyuanmingcheng);
			holder.dianhua = (TextView) v.findViewById(R.id.dianhua);
			holder.tv_onekey_rescue = (TextView) v.findViewById(R.id.tv_onekey_rescue);

			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}
		
		// Both texts are set on every bind, which overwrites what a recycled row last showed.
		holder.dianhua.setText(items.get(position).getTelephone());
		holder.jiuyuanmingcheng.setText(items.get(position).getStoreName());

		return v;
	}

	/**
	 * Caches the four views found in one inflated row.
	 */
	static class ViewHolder {
		ImageView iv_01;
		TextView jiuyuanmingcheng, dianhua, tv_onekey_rescue;
	}
}
