/*
 * Feeds a list of saved addresses into a pull-to-refresh list view, one row per Address. The same
 * list is handed to the CustomAdapter superclass and kept here, and count and item both read it,
 * with the position serving as id. Rows are built in getCustomView, which reuses views through a
 * ViewHolder and marks the default address with an icon.
 */
package com.tordavia.app.yingyong.qicheapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ab.view.pullview.AbPullListView;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.bean.address.Address;

import java.util.ArrayList;

public class AddressListAdapter extends CustomAdapter {

	
	private ArrayList<Address> mData;
	private LayoutInflater mInflater;
	private Context mContext;
	public AddressListAdapter(Context context,ArrayList<Address> data, AbPullListView mAbPullListView) {
		super(context, mAbPullListView, data);
		mContext = context;
		mData = data;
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
		 return position;
	}

	@Override
	public View getCustomView(int position, View convertView, ViewGroup parent) {

		 ViewHolder viewHolder = null; 
	        
	        // A fresh row is inflated, and its four child views are looked up once and stored in
	        // the tag. Recycled rows reuse that holder instead of searching the layout again.
	        if (convertView == null) {
	            convertView = mInflater.inflate(
	                    R.layout.buy_choice_addr_lv_item, parent, false); 
	            
	            viewHolder = new ViewHolder();
	            viewHolder.defaultIcon = (ImageView) convertView.findViewById(R.id._iv);
	            viewHolder.ssq_tv = (TextView) convertView.findViewById(R.id._ssq_tv);
	            viewHolder.detail_tv = (TextView) convertView.findViewById(R.id._detail_tv);
	            viewHolder.ntc_tv = (TextView) convertView.findViewById(R.id._ntc_tv);
	            
	            convertView.setTag(viewHolder); 
	        } else {
	            viewHolder = (ViewHolder) convertView.getTag(); 
	        }

	        Address a = mData.get(position);
	        viewHolder.ssq_tv.setText(a.province+"      "+a.city+"      "+a.county);
	        viewHolder.detail_tv.setText(a.addressDetail);
	        viewHolder.ntc_tv.setText(a.receviceName+"    "+a.telephone+"    "+a.zipcode);
	        // An address counts as default only when defult is the string "0". Any other value,
	        // including null, hides the icon with GONE so that it takes no space.
	        if("0".equals(a.defult))
	        {
	        	viewHolder.defaultIcon.setVisibility(View.VISIBLE);
	        }
	        else
	        {
	        	viewHolder.defaultIcon.setVisibility(View.GONE);
	        }
		return convertView;
	}

	static class ViewHolder {
		ImageView defaultIcon;//默认图标
		TextView ssq_tv;//所在区域
		TextView detail_tv;//详细地址
		TextView ntc_tv;//收货人、电话、邮编
	}
}
