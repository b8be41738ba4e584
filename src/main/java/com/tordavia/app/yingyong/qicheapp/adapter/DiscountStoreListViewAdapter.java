/*
 * Adapter that shows one text row per MallSeller, holding only the seller's name. It keeps the
 * usual ViewHolder pattern: inflate on first use, then reuse the holder stored in the tag.
 */
package com.tordavia.app.yingyong.qicheapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.bean.MallSeller;

import java.util.List;

public class DiscountStoreListViewAdapter extends BaseAdapter {
	
	private List<MallSeller> mData;
	private Context mContext;
	private LayoutInflater mInflater;
	
	public DiscountStoreListViewAdapter(Context context,List<MallSeller> data){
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
		// The position serves as the id, since MallSeller supplies none here.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		
		// Only a new row is inflated. A recycled convertView keeps its holder, so only the text is
		// reset.
		if(convertView == null){
			convertView = mInflater.inflate(R.layout.discount_store_lv_item, parent,false);
			holder = new ViewHolder();
			
			holder.storename_tv = (TextView) convertView.findViewById(R.id.storename_tv);
			
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		MallSeller mallSeller = mData.get(position);
		
		// The name is set on every bind so a recycled row does not keep the previous seller's
		// name.
		holder.storename_tv.setText(mallSeller.name);
		
		return convertView;
	}
	
	static class ViewHolder{
		TextView storename_tv;
	}

}
