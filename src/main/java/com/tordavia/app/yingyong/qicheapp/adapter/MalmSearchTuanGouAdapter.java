/*
 * Fills the same main_search_item layout used for single-product search results, but from
 * TeamBuyBean group-buy entries. The caller's ArrayList is held by reference and read live. A row
 * is inflated only when none is recycled, and its views are cached in a ViewHolder tag; each call
 * then binds the image, the two prices, the company name and the shop name from the bean at that
 * position.
 */
package com.tordavia.app.yingyong.qicheapp.adapter;

import android.content.Context;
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

public class MalmSearchTuanGouAdapter extends BaseAdapter {
	LayoutInflater inflater;
	ArrayList<TeamBuyBean> items;
	int count = 10;
	private Context mContext;
	public MalmSearchTuanGouAdapter(Context c,ArrayList<TeamBuyBean> items) {
		inflater = LayoutInflater.from(c);
		this.items = items;
		this.mContext=c;
	}

	@Override
	public int getCount() {
		return this.items.size();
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
			convertView = inflater.inflate(R.layout.main_search_item, null);
			holder = new ViewHolder();
			holder.tupian = (ImageView) convertView.findViewById(R.id.shangpinpic);
			holder.xianjia = (TextView) convertView.findViewById(R.id.xianjia);
			holder.yuanjia = (TextView) convertView.findViewById(R.id.yuanjian);
			holder.dianmin = (TextView) convertView.findViewById(R.id.dianming);
			holder.shijian = (TextView) convertView.findViewById(R.id.shijian);
			holder.shanpin=(TextView)convertView.findViewById(R.id.name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		TeamBuyBean teamBuyBean=this.items.get(position);
		// Reads the bean's imagepath field directly and makes it absolute with PageUtil; Picasso
		// shows welcome_logo while loading and on failure.
		Picasso.with(mContext).load(PageUtil.toAbsoluteUrl(teamBuyBean.imagepath)).placeholder(R.drawable.welcome_logo).error(R.drawable.welcome_logo).fit().into(holder.tupian);
		// Both prices are set exactly as the bean returns them, with no currency sign added.
		holder.xianjia.setText(teamBuyBean.getGroup_price());
		holder.yuanjia.setText(teamBuyBean.getCost_price());
		// The dianming view, which shows the seller in the single-product list, shows the company
		// name here.
		holder.dianmin.setText(teamBuyBean.getCompany_name());
		holder.shanpin.setText(teamBuyBean.getShop_name());
		return convertView;
	}

	public void setCount(int pageSize) {
		this.count = pageSize;
	}

	/**
	 * Holds the same six views as MalmSearchDanPinAdapter's ViewHolder.
	 */
	static class ViewHolder {
		ImageView tupian;
		TextView xianjia;
		TextView yuanjia;
		TextView dianmin;
		TextView shijian;
		TextView shanpin;
	}
}
