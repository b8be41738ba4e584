/*
 * Binds a list of collected group-buy entries to list rows, each showing image, shop name, group
 * and original price, phone and address. getView fills rows through a cached ViewHolder. Its buy
 * listener copies the entry into a TeamBuyBean and opens GroupSubmitActivity, and its cancel
 * listener calls deleteColl. The list in mData is shared with CollDeleteCallback, which removes
 * the entry after the server agrees, so the adapter and the callback act on one list.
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
import com.tordavia.app.yingyong.qicheapp.activity.malm.pay.GroupSubmitActivity;
import com.tordavia.app.yingyong.qicheapp.api.CollectionApi;
import com.tordavia.app.yingyong.qicheapp.bean.TeamBuyBean;
import com.tordavia.app.yingyong.qicheapp.bean.collection.GroupBuyColl;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;
import com.tordavia.app.yingyong.qicheapp.util.PageUtil;

import java.util.List;

/**
 * Adapter for collected group-buy entries. Each row has a buy action that opens the submit screen
 * and a cancel action that asks the server to delete the entry and drops it once it agrees.
 */
public class CollGroupbuyAdapter extends BaseAdapter{
	Context mContext;
	/**
	 * The same list object the caller handed in, assigned as is, so the delete callback removes
	 * entries from the list this adapter counts.
	 */
	List<GroupBuyColl> mData;
	private LayoutInflater mInflater;
	private int mResource;
	private HttpCallback mCallBack;
	/**
	 * Eight view ids in order: image, name, price, old price, phone, cancel, address, buy. getView
	 * reads indexes 0 to 7, so a shorter array fails on the first inflate.
	 */
	private int[] mTo;

	public CollGroupbuyAdapter(Context context, List data, int resource,
			int[] to, HttpCallback callback) {
		mCallBack = callback;
		mContext = context;
		mData = data;
		mResource = resource;
		mTo = to;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	/**
	 * Sends the delete request. Its result drops the entry on "true" and then reaches the callback
	 * given at construction.
	 */
	final void deleteColl(String idtodelete, GroupBuyColl item){
		CollectionApi api = new CollectionApi();
		ReqParam param = new ReqParam();
		param.addParam("idtodelete", idtodelete);
		// Passing mData itself, not a copy, lets the callback's removal show in getCount and
		// getView on the next layout pass.
		api.deleteCollection(mContext, param, new CollDeleteCallback(mData, item, mCallBack));
	}
	
	static class ViewHolder {
		ImageView itemIv;
		TextView nameTv;
		TextView priceTv;
		TextView oldpriceTv;
		TextView telTv;
		TextView cancalTv;
		TextView addressTv;
		TextView buynowTv;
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
	public long getItemId(int pos) {
		
		// Ids are positions, so they shift when an entry is deleted and do not follow an entry
		// across changes.
		return pos;
	}

	@Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Passing parent with false gives the row the parent's layout params without attaching
            // it, because the list view attaches rows itself.
            convertView = mInflater.inflate(mResource, parent, false);

            holder = new ViewHolder();
            holder.itemIv = (ImageView) convertView.findViewById(mTo[0]);
            holder.nameTv = (TextView) convertView.findViewById(mTo[1]);
            holder.priceTv = (TextView) convertView.findViewById(mTo[2]);
            holder.oldpriceTv = (TextView) convertView.findViewById(mTo[3]);
            holder.telTv = (TextView) convertView.findViewById(mTo[4]);
            holder.cancalTv = (TextView) convertView.findViewById(mTo[5]);
            holder.addressTv = (TextView) convertView.findViewById(mTo[6]);
            holder.buynowTv = (TextView) convertView.findViewById(mTo[7]);
            
            convertView.setTag(holder);
        } else {
            // Get the ViewHolder back to get fast access to the TextView
            // and the ImageView.
            holder = (ViewHolder) convertView.getTag();
        }
        
        // Captured for the cancel listener, which deletes this exact entry both by its id on the
        // server and by object in the list.
        final GroupBuyColl cur = mData.get(position);
       
        String imgpath = cur.imagePath;

        // The shop name is shown in square brackets, e.g. "Alpha" shows as "[Alpha]".
        holder.nameTv.setText("["+cur.shopName+"]");
        holder.priceTv.setText(cur.groupPrice);
        holder.oldpriceTv.setText(cur.costPrice);
        holder.telTv.setText(cur.telphone);
        holder.addressTv.setText(cur.address);
        
        // The stored path is made absolute before loading. welcome_logo stands in while loading
        // and when the load fails, and fit() scales the image to the view's size.
        Picasso.with(mContext)
		.load(PageUtil.toAbsoluteUrl(imgpath))
		.fit().placeholder(R.drawable.welcome_logo).error(R.drawable.welcome_logo)
		.into(holder.itemIv);
        
        // Listeners are set again on every bind so that a recycled row acts on the entry it now
        // shows.
        holder.buynowTv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Looked up by position when clicked, not taken from the entry captured at bind
				// time.
				GroupBuyColl grb =  mData.get(position);
				
				// Maps the collection fields onto the bean sent under the extra "info". itemId
				// becomes tb.id and sellerId becomes tb.userid, while the entry's own id is used
				// only for deletion.
				TeamBuyBean tb = new TeamBuyBean();
				tb.userid = grb.sellerId;
				tb.addr = grb.address;
				tb.company_name = grb.storeName;
				tb.cost_price = grb.costPrice;
				tb.group_end_time = grb.endTime;
				tb.group_people_num = grb.groupPeopleNum;
				tb.group_price= grb.groupPrice;
				tb.group_start_time = grb.startTime;
				tb.id = grb.itemId;
				tb.shop_name = grb.shopName;
				tb.imagepath = grb.imagePath;
				// mContext is expected to be an Activity, since this intent sets no
				// FLAG_ACTIVITY_NEW_TASK, which Android requires when starting from other
				// contexts.
				Intent intent = new Intent(mContext,GroupSubmitActivity.class);
				intent.putExtra("info", tb);
				mContext.startActivity(intent);
			}
		});
        holder.cancalTv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Sends the delete by the entry's id; the entry leaves the local list (by object)
				// only when the server agrees.
				deleteColl(cur.id, cur);
			}
		});
        return convertView;
    }
}
