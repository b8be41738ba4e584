/*
 * Adapts a list of CgwImageBean entries into slidingplayitem rows, each showing an image and the
 * entry's name. getView reuses a recycled row when one is given, otherwise it inflates the layout
 * and keeps the image and text views in a ViewHolder tag. Each bind sets the name and starts a
 * Picasso load from the absolute form of the entry's path. The constructor keeps the caller's list
 * by reference, so later changes to that list show up once the list view redraws.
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
import com.tordavia.app.yingyong.qicheapp.bean.CgwImageBean;
import com.tordavia.app.yingyong.qicheapp.util.PageUtil;

import java.util.ArrayList;

public class YuYueSlidingAdapter extends BaseAdapter {

	private ArrayList<CgwImageBean> items;
	 int count = 10;
	private LayoutInflater inflater;
	private Context context;
	
	
	public YuYueSlidingAdapter(Context context,
			ArrayList<CgwImageBean> list) {
		this.inflater = LayoutInflater.from(context);
		this.context=context;
		items=list;
	}

	public int getCount() {
		// The row count comes straight from the list size.
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.slidingplayitem, null);
			holder = new ViewHolder();
			holder.mPlayImage=(ImageView) convertView.findViewById(R.id.mPlayImage);
			holder.mPlayText=(TextView) convertView.findViewById(R.id.mPlayText);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The name is set before the image request, so text appears at once while the picture is
		// still loading.
		holder.mPlayText.setText(items.get(position).getName());
				// fit() scales the image to the ImageView's measured size and makes Picasso wait
				// until that size is known; welcome_logo is shown during the load and after a
				// failure.
				Picasso.with(context)
				.load(PageUtil.toAbsoluteUrl(items.get(position).getPath())).fit()
				.placeholder(R.drawable.welcome_logo)
				.error(R.drawable.welcome_logo).into(holder.mPlayImage);
		

		return convertView;
	}
	public void setCount(int count) {//count 取列表长度，参数不使用

		this.count = items.size();
	}

	 static class ViewHolder {
			ImageView mPlayImage;
			TextView mPlayText;
		}

}
