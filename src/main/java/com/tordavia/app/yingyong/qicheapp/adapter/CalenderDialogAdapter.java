/*
 * Wraps SimpleAdapter over a list of maps and adds single selection. setSelect clears the "PIC"
 * value in every map, puts the cal_green_right drawable id into the chosen one and refreshes, so
 * only that row's view bound to "PIC" shows the mark.
 */
package com.tordavia.app.yingyong.qicheapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;

import com.tordavia.app.yingyong.qicheapp.R;

import java.util.HashMap;
import java.util.List;

public class CalenderDialogAdapter extends SimpleAdapter {
	private LayoutInflater mInflater;
	private Context mContext;// 定义一个上下文对象传递进来的

	List<HashMap<String, Object>> mDate;// 定义一个集合数组接收传递进来的集合

	public CalenderDialogAdapter(Context context,
			List<HashMap<String, Object>> data, int resource, String[] from,
			int[] to) {
		super(context, data, resource, from, to);
		mContext = context;
		mDate = data;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return super.getView(position, convertView, parent);

	}

	/**
	 * selectItem must be a valid index; an empty list or an out-of-range index throws
	 * IndexOutOfBoundsException after every map has already been cleared.
	 */
	public void setSelect(int selectItem) {
		for (int i = 0; i < mDate.size(); i++) {
			mDate.get(i).put("PIC", null);
		}

		mDate.get(selectItem).put("PIC", R.drawable.cal_green_right);
		notifyDataSetChanged();
	}

}
