/*
 * Supplies rows for a menu-style ListView from MainFragViewEntity items, each row showing a
 * leading icon, a title and a trailing icon from main_frag_listview_item. Rows are recycled
 * through a ViewHolder kept in each view's tag, so findViewById runs only when a row is first
 * inflated. The list passed in is shared with the caller, and its size and contents are read live
 * on every call.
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

public class MainFragListViewAdapter extends BaseAdapter {

	LayoutInflater inflater;
	ArrayList<MainFragViewEntity> items;
	ListView lv;
	int count=10;
	
	public MainFragListViewAdapter(Context c, ArrayList<MainFragViewEntity> items,ListView lv) {
		inflater = LayoutInflater.from(c);
		this.items = items;//设置数据源
		this.lv=lv;

	}

	@Override
	public int getCount() {
		
		return items.size();//返回数据源的大小
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);//获取数据源中的一行数据
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// Inflated with no parent; the ListView attaches the returned view itself.
			convertView = inflater.inflate(R.layout.main_frag_listview_item, null);
			holder = new ViewHolder();
			holder.image1 = (ImageView) convertView.findViewById(R.id.iv_tip);
			holder.tView = (TextView) convertView.findViewById(R.id.tv_title);
			holder.image2 = (ImageView) convertView.findViewById(R.id.iv_arrow);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		MainFragViewEntity item=items.get(position);
		// Both images come from drawable resource ids held by the entity, so nothing is loaded
		// over the network; all three views are set on each bind so a recycled row keeps nothing
		// from its former item.
		holder.image1.setImageResource(item.getImage1());
		holder.tView.setText(item.getTileString());
		holder.image2.setImageResource(item.getImage2());
		return convertView;
	}

	public void setCount(int pageSize) {
		this.count = pageSize;
	}

	static class ViewHolder {
		ImageView image1;
		TextView tView;
		ImageView image2;
	}
}
