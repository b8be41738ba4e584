/*
 * Fills main_search_item rows with Commodity search results: image, discounted price, crossed-out
 * original price, seller, product name and sales count. The caller's ArrayList is held by
 * reference and read live in getCount and getView. A row is inflated only when none is recycled,
 * and its six views are cached in a ViewHolder tag. Each call rebinds all six from the commodity
 * at that position, and the image arrives asynchronously through Picasso.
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
import com.tordavia.app.yingyong.qicheapp.bean.Commodity;
import com.tordavia.app.yingyong.qicheapp.util.PageUtil;

import java.util.ArrayList;

public class MalmSearchDanPinAdapter extends BaseAdapter {
	LayoutInflater inflater;
	ArrayList<Commodity> items;
	int count = 10;
	private Context mContext;

	public MalmSearchDanPinAdapter(Context c,
			ArrayList<Commodity> items) {
		inflater = LayoutInflater.from(c);
		this.items = items;
		mContext=c;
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
			// The original-price view's id in this layout is yuanjian, not yuanjia.
			holder.yuanjia = (TextView) convertView.findViewById(R.id.yuanjian);
			holder.dianmin = (TextView) convertView.findViewById(R.id.dianming);
			holder.shijian = (TextView) convertView.findViewById(R.id.shijian);
			holder.shanpin=(TextView)convertView.findViewById(R.id.name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Commodity commodity=this.items.get(position);
		// imagePath is read as a field and made absolute by PageUtil; welcome_logo covers loading
		// and failure, and fit() sizes the image to the view.
		Picasso.with(mContext).load(PageUtil.toAbsoluteUrl(commodity.imagePath)).placeholder(R.drawable.welcome_logo).error(R.drawable.welcome_logo).fit().into(holder.tupian);
		// A discount of 59 shows as "￥59", the price the row presents as current.
		holder.xianjia.setText("￥"+commodity.getDiscount());//折扣价格
		holder.yuanjia.setText("￥"+commodity.getPrice());//原价
		holder.yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
		holder.dianmin.setText(commodity.getSellerName());
		holder.shanpin.setText(commodity.getCommName());
		// A hasSales of 40 shows as "已售40件".
		holder.shijian.setText("已售"+commodity.hasSales+"件");
		return convertView;
	}

	public void setCount(int pageSize) {
		this.count = pageSize;
	}

	static class ViewHolder {
		ImageView tupian;
		TextView xianjia;
		TextView yuanjia;
		TextView dianmin;
		TextView shijian;
		TextView shanpin;
	}
}
