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
import com.tordavia.app.yingyong.qicheapp.api.CollectionApi;
import com.tordavia.app.yingyong.qicheapp.bean.collection.SellerColl;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;
import com.tordavia.app.yingyong.qicheapp.util.PageUtil;

import java.util.List;

/**
 * Adapter for collected sellers. Each row shows the seller and store with phone, address and
 * image, plus a cancel action that asks the server to delete the entry and drops it once it agrees.
 */
public class CollSellerAdapter extends BaseAdapter {

	private Context mContext;
	List<SellerColl> mData;
	private LayoutInflater mInflater;
	private int mResource;
	private HttpCallback mCallBack;
	private int[] mTo;

	/**
	 * The to array must hold at least five view ids in this order: image, name, phone, cancel,
	 * address. The data list is read as SellerColl items.
	 */
	public CollSellerAdapter(Context context, List data, int resource,
			int[] to,HttpCallback callback) {
		mCallBack = callback;
		mContext = context;
		mData = data;
		mResource = resource;
		mTo = to;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	/**
	 * The delete result drops the entry on "true", then goes to the callback given at construction.
	 */
	final void deleteColl(String idtodelete, SellerColl item){
		CollectionApi api = new CollectionApi();
		ReqParam param = new ReqParam();
		param.addParam("idtodelete", idtodelete);
		api.deleteCollection(mContext, param, new CollDeleteCallback(mData, item, mCallBack));
	}
	
	static class ViewHolder {
		ImageView itemIv;
		TextView nameTv;
		TextView telTv;
		TextView cancalTv;
		TextView addressTv;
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
		
		return pos;
	}

	@Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(mResource, parent, false);

            holder = new ViewHolder();
            holder.itemIv = (ImageView) convertView.findViewById(mTo[0]);
            holder.nameTv = (TextView) convertView.findViewById(mTo[1]);
            holder.telTv = (TextView) convertView.findViewById(mTo[2]);
            holder.cancalTv = (TextView) convertView.findViewById(mTo[3]);
            holder.addressTv = (TextView) convertView.findViewById(mTo[4]);
            
            convertView.setTag(holder);
        } else {
            // Get the ViewHolder back to get fast access to the TextView
            // and the ImageView.
            holder = (ViewHolder) convertView.getTag();
        }
        
        final SellerColl cur = mData.get(position);
       
        String imgpath = cur.imagePath;

        // The name line combines both values, for example "[seller] store".
        holder.nameTv.setText("["+cur.sellerName+"] "+cur.storeName);
        holder.telTv.setText(cur.telphone);
        holder.addressTv.setText(cur.address);
        
        Picasso.with(mContext)
		.load(PageUtil.toAbsoluteUrl(imgpath))
		.fit().placeholder(R.drawable.welcome_logo).error(R.drawable.welcome_logo)
		.into(holder.itemIv);
        
        // The listener is set again on each bind so that a recycled row acts on the entry it now
        // shows.
        holder.cancalTv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Sends the delete by the entry's id; it leaves the list (by object) once agreed.
				deleteColl(cur.id, cur);
			}
		});
        return convertView;
    }

}
