/*
 * Shows a list of JieGuoList violation records in rows of the conm_weizhang_jg_item layout. Each
 * row fills six EditText fields with the record's date, area, act, points, fine amount and a
 * handled status. getView inflates a row only when none can be recycled and keeps the six fields
 * in a ViewHolder stored as the tag. The displayed status comes from the record's handled code:
 * "0" shows 未处理 (not handled), "1" shows 已处理 (handled), and any other value shows 未知 (unknown).
 */
package com.tordavia.app.yingyong.qicheapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;

import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.bean.weizhang.JieGuoList;

import java.util.ArrayList;

public class WeiZhangAdapter extends BaseAdapter {

	/**
	 * Kept by reference from the constructor; getCount, getItem and getView all read it directly.
	 */
	ArrayList<JieGuoList> items;
	 int count = 10;
	LayoutInflater inflater;
	public WeiZhangAdapter(Context context, ArrayList<JieGuoList> items) {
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
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// New rows build a holder that also keeps a reference to this adapter; recycled rows take
		// their holder back from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.conm_weizhang_jg_item, null);
			holder = new ViewHolder(this);
			holder.wzsj = (EditText) convertView.findViewById(R.id.wzsj);			
			holder.wzdd = (EditText) convertView.findViewById(R.id.wzdd);		
			holder.wzsx = (EditText) convertView.findViewById(R.id.wzsx);
			holder.wzkf = (EditText) convertView.findViewById(R.id.wzkf);
			holder.wzfk = (EditText) convertView.findViewById(R.id.wzfk);
			holder.sfcl = (EditText) convertView.findViewById(R.id.sfcl);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();		
		}
		// The entry at this position is looked up again for each field, so each entry must be
		// non-null.
		holder.wzsj.setText(items.get(position).getDate());		
		holder.wzdd.setText(items.get(position).getArea());
		holder.wzsx.setText(items.get(position).getAct());
		holder.wzkf.setText(items.get(position).getFen());
		holder.wzfk.setText(items.get(position).getMoney());
		// getHandled() must return a non-null value because equals is called on it; a code of 2
		// would fall through to the unknown label.
		if (items.get(position).getHandled().equals("0")){
			holder.sfcl.setText("未处理");
		}else if (items.get(position).getHandled().equals("1")){
			holder.sfcl.setText("已处理");
		}else{
			holder.sfcl.setText("未知");
		}

		return convertView;
	}
	public void setCount(int count) {//count 取列表长度，参数不使用

		this.count = items.size();
	}
	public static class ViewHolder {
		final WeiZhangAdapter adapter;
		EditText wzsj, wzdd, wzsx, wzkf, wzfk, sfcl;
		public ViewHolder(WeiZhangAdapter adapter) {
			this.adapter = adapter;
		}
	}

}
