/*
 * Shows CouponsForm entries as rows of car_coupons_list_items: an image, the coupon name, its
 * price, the number sold and a crossed-out total. The list may be any List implementation and is
 * held by reference, so the caller's changes appear after notifyDataSetChanged. Each row is
 * inflated once and its views cached in a ViewHolder tag; every call rebinds all five views and
 * starts a Picasso load for the image.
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
import com.tordavia.app.yingyong.qicheapp.bean.CouponsForm;
import com.tordavia.app.yingyong.qicheapp.util.FormatUtil;
import com.tordavia.app.yingyong.qicheapp.util.PageUtil;

import java.util.List;

public class MalmCarCouponAdapter extends BaseAdapter {

	private List<CouponsForm> items;
	private LayoutInflater inflater;
	private Context context;

	public MalmCarCouponAdapter(Context c, List<CouponsForm> items) {
		inflater = LayoutInflater.from(c);
		this.items = items;
		this.context = c;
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
			convertView = inflater.inflate(R.layout.car_coupons_list_items,
					null);
			holder = new ViewHolder();

			holder.picIv = (ImageView) convertView.findViewById(R.id.pic_iv);
			holder.nameTv = (TextView) convertView.findViewById(R.id.name_tv);
			// The layout ids are reused with a different meaning: xj_tv holds the coupon price,
			// ys_tv the sold count and yj_tv the crossed-out total.
			holder.priceTv = (TextView) convertView.findViewById(R.id.xj_tv);
			holder.saleTv = (TextView) convertView.findViewById(R.id.ys_tv);
			holder.oldPriceTv = (TextView) convertView.findViewById(R.id.yj_tv);

			convertView.setTag(holder);
		} else {

			holder = (ViewHolder) convertView.getTag();
		}
		CouponsForm form = items.get(position);
		// The image path is made absolute by PageUtil; welcome_logo shows while loading and on
		// failure, and fit() sizes the bitmap to the ImageView.
		Picasso.with(context)
				.load(PageUtil.toAbsoluteUrl(form.getImagePath()))
				.placeholder(R.drawable.welcome_logo)
				.error(R.drawable.welcome_logo).fit().into(holder.picIv);

		holder.nameTv.setText(form.getCouponName());
		// FormatUtil.formatMoney formats the amount and the yuan sign is prepended here, as it is
		// for the total below.
		holder.priceTv.setText("￥" + FormatUtil.formatMoney(form.couponMoney));
		// A couponHasUse of 5 shows as "已售5".
		holder.saleTv.setText("已售" + form.couponHasUse);
		holder.oldPriceTv.setText("￥" + FormatUtil.formatMoney(form.couponTotal));
		// Strikes through the total so it reads as the old price.
		holder.oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		return convertView;
	}

	static class ViewHolder {
		ImageView picIv;
		TextView nameTv;
		TextView priceTv;
		TextView saleTv;
		TextView oldPriceTv;
	}
}
