/*
 * Binds collected-coupon records to rows of a layout given by the caller, using seven view ids and
 * caching the views in a ViewHolder. On each bind, buy now copies the record into a CouponsForm
 * and starts CouponSubmitActivity with it under "info". Cancel shows a toast and calls deleteColl,
 * which hands mData, the record and mCallBack to a CollDeleteCallback that deals with the reply.
 */
package com.tordavia.app.yingyong.qicheapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.activity.malm.pay.CouponSubmitActivity;
import com.tordavia.app.yingyong.qicheapp.api.CollectionApi;
import com.tordavia.app.yingyong.qicheapp.bean.CouponsForm;
import com.tordavia.app.yingyong.qicheapp.bean.collection.CouponColl;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;
import com.tordavia.app.yingyong.qicheapp.util.PageUtil;

import java.util.List;

/**
 * Lists collected coupons with the same row actions as CollCommodityAdapter. Cancelling sends
 * a delete request; the item leaves the list once the server agrees, answered through mCallBack.
 */
public class CollCouponAdapter extends BaseAdapter {
	private int mResource;
	/**
	 * Ids in order: image, name, price, phone, cancel, address, buy now. The array must have at
	 * least seven entries.
	 */
	private int[] mTo;
	/**
	 * This list object is shared with the caller and with every CollDeleteCallback created in
	 * deleteColl.
	 */
	List<CouponColl> mData;
	private LayoutInflater mInflater;
	Context mContext;
	private HttpCallback mCallBack;

	/**
	 * The raw List is taken as List<CouponColl> without a check. Its elements must be CouponColl,
	 * or getView throws ClassCastException when it reads them.
	 */
	public CollCouponAdapter(Context context, List mData, // Data Source
			int resource, // ListView's ItemLayout
			int[] to, // View in the ResourceId
			HttpCallback callBack) { // Request Callback
		mCallBack = callBack;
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
		return position;
	}

	public View getView(final int position, View view, ViewGroup parent) {
		View v = view;
		ViewHolder holder;
		// A row is inflated and its views looked up only when no recycled view is passed. A
		// recycled row reuses the holder stored in its tag.
		if (view == null) {
			v = mInflater.inflate(mResource, parent, false);
			holder = new ViewHolder();
			holder.itemIv = (ImageView) v.findViewById(mTo[0]);
			holder.nameTv = (TextView) v.findViewById(mTo[1]);
			holder.priceTv = (TextView) v.findViewById(mTo[2]);
			holder.telTv = (TextView) v.findViewById(mTo[3]);
			holder.cancalTv = (TextView) v.findViewById(mTo[4]);
			holder.addressTv = (TextView) v.findViewById(mTo[5]);
			holder.buynowTv = (TextView) v.findViewById(mTo[6]);

			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}

		final CouponColl data = mData.get(position);

		String couponName = data.couponName;
		// The price shown is the coupon's price, which buy now also passes on as couponMoney.
		String price = data.couponPrice;
		String tel = data.telphone;
		String address = data.address;
		String imagePath = data.imagePath;

		// The coupon name is shown in brackets, for example "[Wash]", and a null name shows as
		// "[null]".
		holder.nameTv.setText("[" + couponName + "]");
		holder.priceTv.setText(price);
		holder.telTv.setText(tel);
		holder.addressTv.setText(address);

		Picasso.with(mContext).load(PageUtil.toAbsoluteUrl(imagePath)).fit()
				.placeholder(R.drawable.welcome_logo)
				.error(R.drawable.welcome_logo).into(holder.itemIv);

		// A fresh listener on each bind replaces the one left on a recycled row, so the click uses
		// this bind's position.
		holder.buynowTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CouponsForm comm = new CouponsForm();
				CouponColl cur = mData.get(position);
				// Fields are renamed on the way across: discribe becomes couponDiscribe,
				// couponPrice becomes couponMoney, startDate and endDate become couponStartDate
				// and couponEndDate, hasUse becomes couponHasUse, and itemId becomes the form's
				// id.
				comm.address = cur.address;
				comm.couponDiscribe = cur.discribe;
				comm.couponMoney = cur.couponPrice;
				comm.couponEndDate = cur.endDate;
				comm.couponHasUse = cur.hasUse;
				comm.couponName = cur.couponName;
				comm.couponStartDate = cur.startDate;
				comm.sellerId = cur.sellerId;
				comm.couponTotal = cur.couponTotal;
				comm.id = cur.itemId;
				comm.imagePath = cur.imagePath;
				comm.type = cur.type;

				Intent it = new Intent(mContext, CouponSubmitActivity.class);
				// CouponsForm must be Serializable or Parcelable for putExtra to accept it.
				// CouponSubmitActivity reads it under "info".
				it.putExtra("info", comm);
				mContext.startActivity(it);
			}
		});

		holder.cancalTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The toast comes before the server replies, the removal once it agrees. The
				// request sends data.id, not itemId.
				Toast.makeText(mContext, "取消收藏", Toast.LENGTH_SHORT).show();
				CollCouponAdapter.this.deleteColl(data.id, data);
			}

		});
		return v;
	}

	static class ViewHolder {
		ImageView itemIv;
		TextView nameTv, priceTv, telTv, cancalTv, addressTv, buynowTv;
	}

	/**
	 * Sends the delete with the record id under "idtodelete" and returns without waiting. The
	 * reply, and any removal from mData, come later through CollDeleteCallback.
	 */
	final void deleteColl(String id, CouponColl item) {
		// Each call builds its own CollectionApi and ReqParam, so two quick cancels send two
		// separate requests.
		CollectionApi api = new CollectionApi();
		ReqParam params = new ReqParam();
		params.addParam("idtodelete", id);

		api.deleteCollection(mContext, params, new CollDeleteCallback(mData, item, mCallBack));
	}
}
