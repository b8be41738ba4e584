/*
 * Adapter for a list of wash stores that shows an image, the address, the name and three flag
 * icons for each WashStore. Rows reuse a ViewHolder from the tag, and the icons' visibility is set
 * on every bind from the store's string flags.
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
import com.tordavia.app.yingyong.qicheapp.bean.WashStore;
import com.tordavia.app.yingyong.qicheapp.util.PageUtil;

import java.util.ArrayList;

public class MainAppointmentAdapter extends BaseAdapter {
	LayoutInflater inflater;
	/**
	 * Only setCount writes this value. getCount reads items.size(), so the row count follows the
	 * list.
	 */
	int count = 10;
	ArrayList<WashStore> items;
	private Context mContext;

	public MainAppointmentAdapter(Context c, ArrayList<WashStore> item) {
		inflater  = LayoutInflater.from(c);
		items = item;
		mContext = c;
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
        if (convertView==null) {
        	// With no parent, the inflated root gets no layout params from the list at this point.
        	convertView=inflater.inflate(R.layout.main_lv_item_seller, null);
			holder = new ViewHolder();			
			holder.appoint_image=(ImageView)  convertView.findViewById(R.id.appoint_image);
			holder.dizhi = (TextView) convertView.findViewById(R.id.dizhi_value);
			holder.mingcheng = (TextView) convertView.findViewById(R.id.mingcheng);
			holder.icon_member = (ImageView) convertView.findViewById(R.id.icon_member);
			holder.icon_coupon = (ImageView) convertView.findViewById(R.id.icon_coupon);
			holder.icon_discount = (ImageView) convertView.findViewById(R.id.icon_discount);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
        WashStore ws = items.get(position);
        // No fit() is used, so the image is loaded at its full size and then scaled by the
        // ImageView. The logo is both the placeholder and the error image.
        Picasso.with(mContext).load(PageUtil.toAbsoluteUrl(ws.getImagePath())).
				placeholder(R.drawable.welcome_logo).error(R.drawable.welcome_logo).into(holder.appoint_image);

        holder.dizhi.setText(ws.getAddress());
		holder.mingcheng.setText(ws.getStoreName());
		// Only the exact string "1" shows an icon, and null or any other value hides it. Both
		// branches are needed, because a recycled row may still have an icon set to VISIBLE.
		if("1".equals(ws.memberflg)){
			holder.icon_member.setVisibility(View.VISIBLE);
		}else {
			holder.icon_member.setVisibility(View.GONE);
		}
		if("1".equals(ws.ticketFlg)){
			holder.icon_coupon.setVisibility(View.VISIBLE);
		}else {
			holder.icon_coupon.setVisibility(View.GONE);
		}
		if("1".equals(ws.discountFlg)){
			holder.icon_discount.setVisibility(View.VISIBLE);
		}else {
			holder.icon_discount.setVisibility(View.GONE);
		}
		return convertView;
	}
	
	static class ViewHolder {
		ImageView appoint_image;
		TextView dizhi;
		TextView mingcheng;
		ImageView icon_member,icon_coupon,icon_discount;
	}
	
	/**
	 * This changes only the stored count, and nothing in this adapter reads that value.
	 */
	public void setCount(int count) {
		this.count = count;
	}

}
