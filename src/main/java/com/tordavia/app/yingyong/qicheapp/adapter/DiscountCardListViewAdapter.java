/*
 * Adapter that fills card rows from a List of CardForm, showing the name, current and original
 * price, sold count and an image loaded by Picasso. Rows are recycled through a ViewHolder kept in
 * the view's tag, and count and item lookup read the list directly.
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
import com.tordavia.app.yingyong.qicheapp.bean.CardForm;
import com.tordavia.app.yingyong.qicheapp.util.PageUtil;

import java.util.List;

public class DiscountCardListViewAdapter extends BaseAdapter {
	private List<CardForm> mData;
	private Context mContext;
	private LayoutInflater mInflater;

	public DiscountCardListViewAdapter(Context context, List<CardForm> data) {
		this.mContext = context;
		this.mData = data;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row index doubles as the id, so ids change when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		// Views are looked up once, when the row is inflated, and the holder in the tag serves
		// every later reuse of that row.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.discount_card_lv_item,
					parent, false);
			holder = new ViewHolder();
			holder._iv = (ImageView) convertView.findViewById(R.id._iv);
			holder._cardname = (TextView) convertView
					.findViewById(R.id._cardname);
			holder._discountprice = (TextView) convertView
					.findViewById(R.id._discountprice);
			holder._price = (TextView) convertView.findViewById(R.id._price);
			holder._hassale = (TextView) convertView.findViewById(R.id._hassale);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		CardForm cardForm = mData.get(position);

		holder._cardname.setText(cardForm.name);
		// Both prices get the ￥ sign. The current price goes in the discount field and the list
		// price in the plain price field.
		holder._discountprice.setText("￥" + cardForm.nowPrice);
		holder._price.setText("￥" + cardForm.price);
		holder._hassale.setText("已售 : " + cardForm.hasUse+"张");

		// fit() waits for the ImageView's measured size and scales to it. The logo shows while the
		// image loads and also if the load fails.
		Picasso.with(mContext)
		.load(PageUtil.toAbsoluteUrl(cardForm.imagePath)).fit()
		.placeholder(R.drawable.welcome_logo)
		.error(R.drawable.welcome_logo).into(holder._iv);

		return convertView;
	}

	/**
	 * These fields are the row's child views, cached to skip findViewById on reuse.
	 */
	static class ViewHolder {
		ImageView _iv;
		TextView _cardname;
		TextView _discountprice;
		TextView _price;
		TextView _hassale;
	}
}
