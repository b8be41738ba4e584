/*
 * Backs a list of coupon search results: the host passes a list of CouponsForm, and getView binds
 * each one to a main_search_item row. Rows are recycled through a ViewHolder kept in the view's
 * tag. Each row gets its image loaded by Picasso and its money, total, address and name texts
 * filled in, while the time text is blanked.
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
import com.tordavia.app.yingyong.qicheapp.bean.CouponsForm;
import com.tordavia.app.yingyong.qicheapp.util.PageUtil;

import java.util.ArrayList;

/**
 * The adapter reads the caller's list directly, so changes the caller makes to that list show up
 * after notifyDataSetChanged.
 */
public class MalmSearchYouHuiJuanAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ArrayList<CouponsForm> items;
	private Context mContext;
	int count = 10;

	public MalmSearchYouHuiJuanAdapter(Context context,
			ArrayList<CouponsForm> items) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		this.mContext = context;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder viewHolder;
		// A new row is inflated once and its child views are cached in a ViewHolder stored as the
		// view's tag, so a recycled row skips the findViewById lookups.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.main_search_item, null);
			viewHolder = new ViewHolder();
			viewHolder.tupian = (ImageView) convertView
					.findViewById(R.id.shangpinpic);
			viewHolder.currentPrice = (TextView) convertView
					.findViewById(R.id.xianjia);
			viewHolder.originalPrice = (TextView) convertView
					.findViewById(R.id.yuanjian);
			viewHolder.dianmin = (TextView) convertView
					.findViewById(R.id.dianming);
			viewHolder.shijian = (TextView) convertView
					.findViewById(R.id.shijian);
			viewHolder.shanpin = (TextView) convertView.findViewById(R.id.name);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		CouponsForm car = items.get(position);

		String imgPath = car.imagePath;
		// The image path goes through PageUtil.toAbsoluteUrl and is scaled with fit() to the
		// ImageView's size; the logo drawable shows while the image loads and stays if the load
		// fails.
		Picasso.with(mContext).load(PageUtil.toAbsoluteUrl(imgPath)).fit()
				.placeholder(R.drawable.welcome_logo)
				.error(R.drawable.welcome_logo).into(viewHolder.tupian);// 设置图片
		// The price views are used for coupon data: the current-price view shows the coupon money
		// and the original-price view shows the coupon total.
		viewHolder.currentPrice.setText(car.getCouponMoney());
		viewHolder.originalPrice.setText(car.getCouponTotal());
		viewHolder.dianmin.setText(car.getAddress());
		viewHolder.shanpin.setText(car.getCouponName());
		// The time view is cleared on every bind, so a recycled row never keeps text from an
		// earlier item.
		viewHolder.shijian.setText("");

		return convertView;
	}

	public void setCount(int count) {
		this.count = count;
	}

	static class ViewHolder {
		ImageView tupian;
		TextView currentPrice;// 现价
		TextView originalPrice;// 原价
		TextView dianmin;
		TextView shijian;
		TextView shanpin;
	}

}
