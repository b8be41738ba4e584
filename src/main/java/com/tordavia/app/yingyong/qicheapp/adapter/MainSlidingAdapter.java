/*
 * Renders SlidingForm items as rows of the slidingplayitem layout, each with a name and a remote
 * image. The caller's list is kept by reference and read on every call. getView inflates a row
 * only when none is recycled, keeps its two views in a ViewHolder tag, then sets the name and
 * hands the image to Picasso, which loads it asynchronously.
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
import com.tordavia.app.yingyong.qicheapp.bean.SlidingForm;
import com.tordavia.app.yingyong.qicheapp.util.PageUtil;

import java.util.ArrayList;

public class MainSlidingAdapter extends BaseAdapter {//渲染listview的 条目
	private LayoutInflater inflater;
	private ArrayList<SlidingForm> items;
	private Context context;
	int count=10;
	public MainSlidingAdapter(Context c,ArrayList<SlidingForm> items) {
		this.inflater = LayoutInflater.from(c);
		this.context=c;
		this.items=items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.slidingplayitem, null);
			holder = new ViewHolder();
			holder.mPlayImage = (ImageView)convertView.findViewById(R.id.mPlayImage);
			holder.mPlayText = (TextView)convertView.findViewById(R.id.mPlayText);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A position past the end of the list throws IndexOutOfBoundsException here.
		holder.mPlayText.setText(items.get(position).getName());
		
		// The stored image path is turned into an absolute URL by PageUtil first; welcome_logo
		// stands in while loading and if the load fails, and fit() sizes the image to the
		// ImageView.
		Picasso.with(context).load(PageUtil.toAbsoluteUrl(items.get(position).getImagePath())).placeholder(R.drawable.welcome_logo).error(R.drawable.welcome_logo).fit().into(holder.mPlayImage);
		
		return convertView;
	}


	public void setCount(int pageSize) {
		this.count = items.size();
	}

	static class ViewHolder {
		ImageView mPlayImage;
		TextView mPlayText;
	}
}
