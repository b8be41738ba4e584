/*
 * Lists TeamBuyBean group-buy offers as rows of main_lv_item_today, each with an image, shop name,
 * group price, crossed-out cost price and head count. The caller's list is held by reference, so
 * its current size and contents are what getView reads. Row views are inflated once, cached in a
 * ViewHolder tag and rebound on every call, and images are fetched asynchronously through Picasso.
 */
package com.tordavia.app.yingyong.qicheapp.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.bean.TeamBuyBean;
import com.tordavia.app.yingyong.qicheapp.util.PageUtil;

import java.util.ArrayList;

public class MainSptjAdapter extends BaseAdapter {
	Context mContext;
	LayoutInflater inflater;
	ArrayList<TeamBuyBean> items;
	int count=10;
	public MainSptjAdapter(Context c, ArrayList<TeamBuyBean> items) {
		this.mContext=c;
		inflater = LayoutInflater.from(this.mContext);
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.main_lv_item_today, null);
			holder = new ViewHolder();
			holder.pic_iv = (ImageView) convertView.findViewById(R.id.pic_iv);
			holder.name_tv = (TextView) convertView.findViewById(R.id.name_tv);
			holder.xj_tv = (TextView) convertView.findViewById(R.id.xj_tv);
			holder.yj_tv = (TextView) convertView.findViewById(R.id.yj_tv);
			holder.ys_tv = (TextView) convertView.findViewById(R.id.ys_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// No fit() is used here, so Picasso decodes the image at its source size and the ImageView
		// scales it for display.
		Picasso.with(mContext).load(PageUtil.toAbsoluteUrl(items.get(position).getImagepath())).placeholder(R.drawable.welcome_logo).error(R.drawable.welcome_logo).into(holder.pic_iv);
		holder.name_tv.setText(items.get(position).getShop_name());
		// A group price of 88 shows as "￥88".
		holder.xj_tv.setText("￥"+items.get(position).getGroup_price());
		holder.yj_tv.setText(items.get(position).getCost_price());
		// Draws the cost price struck through so it reads as the old price beside the group price.
		holder.yj_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		// A group_people_num of 30 shows as "30人".
		holder.ys_tv.setText(items.get(position).getGroup_people_num()+"人");
		return convertView;
	}

	public void setCount(int pageSize) {
		this.count = pageSize;
	}

	static class ViewHolder {
		ImageView pic_iv;
		TextView name_tv;
		TextView xj_tv;
		TextView yj_tv;
		TextView ys_tv;
	}
}
