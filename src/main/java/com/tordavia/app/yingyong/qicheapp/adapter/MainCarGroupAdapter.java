/*
 * Binds a caller-owned list of car group-buy forms to rows of the car_group_appointment_item
 * layout for an AdapterView. The list is held by reference, so getCount and getView read its
 * current contents, and the owner must call notifyDataSetChanged after changing it. getView
 * inflates a row only when no recycled view is offered and caches the row's child views in a
 * ViewHolder stored as the view's tag. It then rewrites every field from the form at that position
 * and starts an asynchronous Picasso image load.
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
import com.tordavia.app.yingyong.qicheapp.bean.CarGroupForm;
import com.tordavia.app.yingyong.qicheapp.util.PageUtil;

import java.util.ArrayList;

public class MainCarGroupAdapter extends BaseAdapter {
	LayoutInflater inflater;
	ArrayList<CarGroupForm> items;
	int count=10;
	private Context mContext;

	public MainCarGroupAdapter(Context c, ArrayList<CarGroupForm> items) {
		inflater = LayoutInflater.from(c);
		this.items = items;
		mContext = c;
	}

	@Override
	public int getCount() {
		// Throws NullPointerException if the constructor was given a null list; an empty list
		// gives zero rows.
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself, so an id does not follow its item when the list is
		// reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means there is no recycled row to reuse; otherwise the tag set below
		// is read back, so every row this adapter returns must carry a ViewHolder.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.car_group_appointment_item,
					null);
			holder = new ViewHolder();
			holder.picimg = (ImageView) convertView.findViewById(R.id.pic);
			holder.mingcheng = (TextView) convertView
					.findViewById(R.id.mingcheng);
			holder.zhidaojia = (TextView) convertView
					.findViewById(R.id.zhidaojia);
			holder.tigongshang = (TextView) convertView
					.findViewById(R.id.tigongshang);
			holder.yituan = (TextView) convertView.findViewById(R.id.yituan);
			holder._city_tv = (TextView) convertView.findViewById(R.id._city_tv);
			holder.cost_price_tv = (TextView) convertView.findViewById(R.id.cost_price_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Every view is rewritten on each call because a recycled row still shows the previous
		// item's text and image.
		CarGroupForm form = this.items.get(position);
		
		// Picasso shows welcome_logo while loading and on failure, and fit() scales the image to
		// the ImageView's laid-out size.
		Picasso.with(mContext).load(PageUtil.toAbsoluteUrl(form.imagepath)).placeholder(R.drawable.welcome_logo).error(R.drawable.welcome_logo).fit().into(holder.picimg);
		holder._city_tv.setText(form.city);
		// Prefixes the yuan sign, so a costPrice of 1999 shows as "￥1999".
		holder.cost_price_tv.setText("￥"+form.costPrice);//原价
		
		holder.mingcheng.setText(form.carName);//车姓名
		holder.zhidaojia.setText("￥"+form.guidePrice);//指导价格
		holder.tigongshang.setText(form.address);//提供商
		holder.cost_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		// A signNum of 12 shows as "12人参团".
		holder.yituan.setText(form.signNum+"人参团");//已参团人
		return convertView;
	}

	public void setCount(int pageSize) {
		this.count=pageSize;
	}

	static class ViewHolder {
		ImageView picimg;
		TextView mingcheng;
		TextView zhidaojia;
		TextView tigongshang;
		TextView yituan;
		TextView _city_tv;
		TextView cost_price_tv;
	}
}
