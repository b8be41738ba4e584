/*
 * Adapter for a list of insurance providers built from ConvenienceForm rows, in the style of
 * SimpleAdapter. The caller passes the row layout and an id array mTo, whose order is fixed:
 * image, name, distance, phone, address and call area, at least six entries. Each bind writes
 * labeled text with "未知" for missing values and wires the call area to dial that row's number.
 */
package com.tordavia.app.yingyong.qicheapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.bean.convenience.ConvenienceForm;
import com.tordavia.app.yingyong.qicheapp.util.PageUtil;

import java.util.ArrayList;

/***
 * 保险商信息列表适配器
 */
public class InsuranceInfoAdapter extends BaseAdapter {

	private ArrayList<ConvenienceForm> mData;
	private int mResource;
	/**
	 * These are view ids read by index 0 to 5 in getView, and a shorter array fails on first
	 * inflate.
	 */
	private int[] mTo;
	Context mContext;
	private LayoutInflater mInflater;

	public InsuranceInfoAdapter(Context context, ArrayList<ConvenienceForm> data, int resource, int[] to) {
		this.mContext = context;
		this.mData = data;
		this.mResource = resource;
		this.mTo = to;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
			// The cast types follow mTo's order, so swapping ids in the array gives a
			// ClassCastException.
			holder.itemIv = (ImageView) convertView.findViewById(mTo[0]);
			holder.nameTv = (TextView) convertView.findViewById(mTo[1]);
			holder.distanceTv = (TextView) convertView.findViewById(mTo[2]);
			holder.telTv = (TextView) convertView.findViewById(mTo[3]);
			holder.addressTv = (TextView) convertView.findViewById(mTo[4]);
			holder.callRl = (RelativeLayout) convertView.findViewById(mTo[5]);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		ConvenienceForm convenienceForm = mData.get(position);
		Resources res = mContext.getResources();
		holder.nameTv.setText(convenienceForm.storeName);
		// A distance of 0 is taken as unknown. For example, 0 shows the label followed by "未知",
		// and 3.5 shows the label followed by 3.5.
		holder.distanceTv.setText(res.getString(R.string.distance_) + (convenienceForm.distance == 0 ? "未知" : convenienceForm.distance));
		// A null or empty phone and a null or empty address both fall back to "未知".
		holder.telTv.setText(res.getString(R.string.car_repair_phone) + (convenienceForm.telephone == null || "".equals(convenienceForm.telephone) ? "未知" : convenienceForm.telephone));
		holder.addressTv.setText(res.getString(R.string.car_repair_addr) + (convenienceForm.address == null || "".equals(convenienceForm.address) ? "未知" : convenienceForm.address));

		Picasso.with(mContext).load(PageUtil.toAbsoluteUrl("")).fit().placeholder(R.drawable.welcome_logo).error(R.drawable.welcome_logo).into(holder.itemIv);

		// The listener is set again on every bind so a recycled row dials its current row's
		// number, not the previous one's.
		holder.callRl.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// The number is the row's telephone, without the label shown. ACTION_CALL places
				// the call directly and needs the CALL_PHONE permission.
				Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + convenienceForm.telephone));
				mContext.startActivity(intent);
			}
		});

		return convertView;
	}

	static class ViewHolder {
		ImageView itemIv;
		TextView nameTv;
		TextView distanceTv;
		TextView telTv;
		TextView addressTv;
		RelativeLayout callRl;
	}
}
