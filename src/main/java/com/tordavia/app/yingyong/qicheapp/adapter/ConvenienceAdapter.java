/*
 * Binds a list of ConvenienceForm entries to rows showing store name, distance, phone and address,
 * each prefixed by a string resource label. Missing values show a fixed fallback text. A call icon
 * in each row dials that row's stored phone through ViewUtil. Rows are reused through a ViewHolder
 * kept as the view's tag.
 */
package com.tordavia.app.yingyong.qicheapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.bean.convenience.ConvenienceForm;
import com.tordavia.app.yingyong.qicheapp.util.PageUtil;
import com.tordavia.app.yingyong.qicheapp.util.ViewUtil;

import java.util.ArrayList;

public class ConvenienceAdapter extends BaseAdapter {
	/**
	 * Used for string resources, for Picasso and for the dial call.
	 */
	Activity mContext;
	private ArrayList<ConvenienceForm> mData;
	private LayoutInflater mInflater;
	private int mResource;
	/**
	 * Six view ids in order: image, name, distance, phone, address, call icon. getView reads
	 * indexes 0 to 5.
	 */
	private int[] mTo;

	public ConvenienceAdapter(Activity context, ArrayList<ConvenienceForm> data,
			int resource, int[] to) {
		mContext = context;
		mData = data;
		mResource = resource;
		mTo = to;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	static class ViewHolder {
		ImageView itemIv;
		TextView nameTv;
		TextView telTv;
		TextView distanceTv;
		TextView addressTv;
		ImageView call_iv;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;

		if (convertView == null) {
			convertView = mInflater.inflate(mResource, parent, false);

			holder = new ViewHolder();
			holder.itemIv = (ImageView) convertView.findViewById(mTo[0]);
			holder.nameTv = (TextView) convertView.findViewById(mTo[1]);
			holder.distanceTv = (TextView) convertView.findViewById(mTo[2]);
			holder.telTv = (TextView) convertView.findViewById(mTo[3]);
			holder.addressTv = (TextView) convertView.findViewById(mTo[4]);
			holder.call_iv = (ImageView) convertView.findViewById(mTo[5]);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		ConvenienceForm cur = mData.get(position);

		Resources res= mContext.getResources();
		holder.nameTv.setText(cur.storeName);
		// A distance of 0 counts as unknown and shows the fallback text after the label. Any other
		// value is appended as is, e.g. 350 gives the label followed by 350.
		holder.distanceTv.setText(res.getString(R.string.distance_)+(cur.distance==0?"未知":cur.distance));
		// A null phone and an empty phone both show the fallback text, and the address line below
		// follows the same rule.
		holder.telTv.setText(res.getString(R.string.car_repair_phone)+(cur.telephone==null||"".equals(cur.telephone)?"未知":cur.telephone));
		holder.addressTv.setText(res.getString(R.string.car_repair_addr)+(cur.address==null||"".equals(cur.address)?"未知":cur.address));

		Picasso.with(mContext).load(PageUtil.toAbsoluteUrl(""))
				.fit().placeholder(R.drawable.welcome_logo)
				.error(R.drawable.welcome_logo).into(holder.itemIv);
		
		// Reattached on each bind so that a recycled row dials the phone of the row it shows.
		holder.call_iv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Passes the stored phone value, not the displayed text, so neither the label nor
				// the fallback reaches the dialer.
				ViewUtil.dialPhone(cur.telephone, mContext);
			}
		});
		return convertView;
	}

}
