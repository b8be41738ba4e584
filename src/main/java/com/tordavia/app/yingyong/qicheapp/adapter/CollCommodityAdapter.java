/*
 * Binds collected-commodity records to rows of a layout given by the caller, using seven view ids,
 * with views cached in a ViewHolder. Each bind sets two click listeners. The buy-now listener
 * rebuilds a Commodity from the record and starts SingleSubmitActivity with it under the "info"
 * extra. The cancel listener calls deleteColl, which passes mData, the record and mCallBack to a
 * CollDeleteCallback that handles the server reply.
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

import com.squareup.picasso.Picasso;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.activity.malm.pay.SingleSubmitActivity;
import com.tordavia.app.yingyong.qicheapp.api.CollectionApi;
import com.tordavia.app.yingyong.qicheapp.bean.Commodity;
import com.tordavia.app.yingyong.qicheapp.bean.collection.CommodityColl;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;
import com.tordavia.app.yingyong.qicheapp.util.PageUtil;

import java.util.List;

/**
 * Lists collected commodities. Each row can open the purchase screen or cancel the collection.
 * Cancelling sends a delete request; the item leaves mData once the server agrees, and the
 * result goes on to mCallBack.
 */
public class CollCommodityAdapter extends BaseAdapter {
	private int mResource;
	/**
	 * Seven ids in order: image, name, price, phone, cancel, address, buy now. Fewer entries make
	 * the first inflate throw.
	 */
	private int[] mTo;
	/**
	 * This is the list passed in by the caller, and the same object is handed to
	 * CollDeleteCallback. Removals made there change what getCount reports.
	 */
	List<CommodityColl> mData;
	private LayoutInflater mInflater;
	Context mContext;
	private HttpCallback mCallBack;

	/**
	 * mData is a raw List assigned to List<CommodityColl>, so it must hold CommodityColl items.
	 * Any other element type fails with ClassCastException only when getView reads it.
	 */
	public CollCommodityAdapter(Context context, List mData, // Data Source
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

		final CommodityColl data = mData.get(position);

		String commName = data.commName;
		String price = data.price;
		String tel = data.telphone;
		String address = data.address;
		String imagePath = data.imagePath;

		// The name is wrapped in square brackets, so "Tyre" shows as "[Tyre]" and a null name
		// shows as "[null]".
		holder.nameTv.setText("[" + commName + "]");
		holder.priceTv.setText(price);
		holder.telTv.setText(tel);
		holder.addressTv.setText(address);

		Picasso.with(mContext).load(PageUtil.toAbsoluteUrl(imagePath)).fit()
				.placeholder(R.drawable.welcome_logo)
				.error(R.drawable.welcome_logo).into(holder.itemIv);

		// The listeners are replaced on every bind, so a recycled row acts on its current position
		// and not on the item it showed before.
		holder.buynowTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Commodity comm = new Commodity();
				CommodityColl cur = mData.get(position);
				// Most fields copy across under different names: commDisc becomes commDiscribe,
				// groupBuy becomes groupBuying, hasSale becomes hasSales, storeName becomes
				// sellerName, and the collected item's itemId becomes the Commodity id.
				comm.commDiscribe = cur.commDisc;
				comm.commName = cur.commName;
				comm.createdDate = cur.createdDate;
				comm.coupon = cur.coupon;
				comm.discount = cur.discount;
				comm.groupBuying = cur.groupBuy;
				comm.hasSales = cur.hasSale;
				comm.imagePath = cur.imagePath;
				comm.id = cur.itemId;
				comm.price = cur.price;
				comm.sellerId = cur.sellerId;
				comm.sellerName = cur.storeName;

				Intent it = new Intent(mContext, SingleSubmitActivity.class);
				// putExtra with an object compiles only if Commodity is Serializable or
				// Parcelable. The started activity reads it back under the key "info".
				it.putExtra("info", comm);
				mContext.startActivity(it);
			}
		});

		holder.cancalTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The item leaves mData when the server agrees. The request uses data.id, the
				// collection record id, not itemId.
				CollCommodityAdapter.this.deleteColl(data.id, data);
			}

		});
		return v;
	}

	static class ViewHolder {
		ImageView itemIv;
		TextView nameTv, priceTv, telTv, cancalTv, addressTv, buynowTv;
	}

	/**
	 * Builds a request with a single "idtodelete" parameter and returns at once. The reply arrives
	 * later through CollDeleteCallback. deleteColl itself neither edits mData nor refreshes the
	 * list.
	 */
	final void deleteColl(String id, CommodityColl item) {
		// A new CollectionApi is created for each cancel, so calls share no request state.
		CollectionApi api = new CollectionApi();
		ReqParam params = new ReqParam();
		params.addParam("idtodelete", id);

		api.deleteCollection(mContext, params, new CollDeleteCallback(mData, item, mCallBack));
	}
}
