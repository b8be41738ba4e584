/*
 * Binds ConvenienceForm entries to rows of a layout chosen by the caller. Each row shows the store
 * name, distance, phone and address, with "未知" in place of any missing value, plus an image and a
 * call area that can be tapped. The constructor fixes the layout and the view ids held in mTo.
 * getView inflates a row only when no recycled view is passed in, and stores the looked-up views
 * in a ViewHolder tag so later binds skip findViewById.
 */
package com.tordavia.app.yingyong.qicheapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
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

public class CarRepairAdapter extends BaseAdapter {
	private int mResource;
	/**
	 * View ids in a fixed order: image, name, distance, phone, address, call layout. The array
	 * needs at least six entries, or the first inflate throws ArrayIndexOutOfBoundsException.
	 */
	private int[] mTo;
	/**
	 * The caller's list object is kept, not copied. getCount and getView read it on each call, so
	 * the caller's changes show only after notifyDataSetChanged.
	 */
	private ArrayList<ConvenienceForm> mData;
	private LayoutInflater mInflater;
	Context mContext;

	public CarRepairAdapter(Context context,
			ArrayList<ConvenienceForm> mData, // Data Source
			int resource, // ListView's ItemLayout
			int[] to) { // View in the ResourceId
		mContext = context;
		this.mData = mData;
		mResource = resource;
		mTo = to;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return mData.size();
	}

	public Object getItem(int position) {
		return mData.get(position);
	}

	public long getItemId(int position) {
		// The row id is just the position, so ids are not stable when the list changes.
		return position;
	}

	public View getView(int position, View view, ViewGroup parent) {
		View v = view;
		final ViewHolder holder;
		// A null view means the ListView has no row to recycle. Only then is a row inflated and
		// its holder built. Otherwise the holder is read back from the tag set below.
		if (view == null) {
			// The parent is passed so the root's layout params are resolved against it.
			// attachToRoot is false because the ListView adds the row itself.
			v = mInflater.inflate(mResource, parent, false);
			holder = new ViewHolder();
			holder.itemIv = (ImageView) v.findViewById(mTo[0]);
			holder.nameTv = (TextView) v.findViewById(mTo[1]);
			holder.distanceTv = (TextView) v.findViewById(mTo[2]);
			holder.telTv = (TextView) v.findViewById(mTo[3]);
			holder.addressTv = (TextView) v.findViewById(mTo[4]);
			holder.callRl = (RelativeLayout) v.findViewById(mTo[5]);
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}

		ConvenienceForm data = mData.get(position);
		Resources res = mContext.getResources();

		// Every text is set on each bind, so a recycled row never keeps the previous item's
		// values.
		holder.nameTv.setText(data.storeName);
		// A distance of 0 counts as unknown and shows "未知". Any other value is appended to the
		// label, for example the label followed by 350.
		holder.distanceTv.setText(res.getString(R.string.distance_)
				+ (data.distance == 0 ? "未知" : data.distance));
		// A null phone and an empty phone both fall back to "未知", and the same rule is applied to
		// the address on the next statement.
		holder.telTv.setText(res.getString(R.string.car_repair_phone)
				+ ((data.telephone == null || "".equals(data.telephone)) ? "未知" : data.telephone));
		holder.addressTv.setText(res.getString(R.string.car_repair_addr)
				+ ((data.address == null || "".equals(data.address)) ? "未知" : data.address));

		String path = "";
		// Picasso shows welcome_logo while the image loads and again if loading fails. fit()
		// scales the image to the ImageView's measured size.
		Picasso.with(mContext).load(PageUtil.toAbsoluteUrl(path)).fit()
				.placeholder(R.drawable.welcome_logo)
				.error(R.drawable.welcome_logo).into(holder.itemIv);

		// Setting a new listener replaces the one left on a recycled row, so the click uses this
		// row's data.
		holder.callRl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The number is the row's telephone, without the label shown. ACTION_CALL places the
				// call without a dialer confirmation and requires the CALL_PHONE permission.
				Intent it = new Intent(Intent.ACTION_CALL,
						Uri.parse("tel:" + data.telephone));
				mContext.startActivity(it);
			}
		});

		return v;
	}

	/**
	 * Holds the views of one inflated row so rebinding a recycled row needs no lookups.
	 */
	static class ViewHolder {
		ImageView itemIv;
		TextView nameTv, distanceTv, telTv, addressTv;
		RelativeLayout callRl;
	}
}
