/*
 * Shows MainFragViewEntity items as rows of main_set_listview_item, reading only an icon and a
 * title for each. It follows the same pattern as the menu list adapter: the caller's list is kept
 * by reference and read live, and each row is inflated once, then recycled with its views cached
 * in a ViewHolder tag.
 */
package com.tordavia.app.yingyong.qicheapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.entity.MainFragViewEntity;

import java.util.ArrayList;

public class MainSetListViewAdapter extends BaseAdapter{
	LayoutInflater inflater;
	ArrayList<MainFragViewEntity> items;
	ListView lv;
	int count=10;
	public MainSetListViewAdapter(Context c, ArrayList<MainFragViewEntity> items,ListView lv) {
		inflater = LayoutInflater.from(c);
		this.items = items;
		this.lv=lv;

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
		ViewHolder holder;
		// Only views this adapter created come back as convertView, so the tag cast below finds
		// this class's ViewHolder.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.main_set_listview_item, null);
			holder = new ViewHolder();
			holder.image1 = (ImageView) convertView.findViewById(R.id.iv_tip);
			holder.tView = (TextView) convertView.findViewById(R.id.tv_title);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		MainFragViewEntity item=items.get(position);
		// getImage1 is used as a drawable resource id; the entity's second image is not shown in
		// this layout.
		holder.image1.setImageResource(item.getImage1());
		holder.tView.setText(item.getTileString());
		return convertView;
	}

	public void setCount(int pageSize) {
		this.count = pageSize;
	}

	static class ViewHolder {
		ImageView image1;
		TextView tView;
	}
}
