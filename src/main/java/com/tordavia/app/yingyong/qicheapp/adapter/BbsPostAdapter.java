/*
 * Turns a list of thread posts into rows showing an avatar, user name, post time, floor number and
 * content. Count and items come from the list passed in, with the position as id. getView recycles
 * rows through a ViewHolder and fills the text fields directly, while Picasso fetches the avatar
 * asynchronously.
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
import com.tordavia.app.yingyong.qicheapp.bean.ThreadsForm;
import com.tordavia.app.yingyong.qicheapp.util.PageUtil;

import java.util.ArrayList;

public class BbsPostAdapter extends BaseAdapter{
	private Context mContext;	
	int count = 10;
	LayoutInflater inflater;
	ArrayList<ThreadsForm> items;
	public BbsPostAdapter(Context context,ArrayList<ThreadsForm> threads){
		mContext = context;
		inflater = LayoutInflater.from(context);
		this.items = threads;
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
		ViewHolder holder = null;
	if(convertView == null)
	{
		convertView = inflater.inflate(R.layout.bbs_post_list_item, null);
		holder = new ViewHolder();
		holder.head_image = (ImageView) convertView.findViewById(R.id.head_image);
		holder.username = (TextView) convertView.findViewById(R.id.username);
		holder.fatieriqi = (TextView) convertView.findViewById(R.id.fatieriqi);
		holder.loushu= (TextView) convertView.findViewById(R.id.loushu);
		holder.neirong= (TextView) convertView.findViewById(R.id.neirong);
		convertView.setTag(holder);
	}else{
		holder = (ViewHolder) convertView.getTag();
	}
	
	// The image path goes through PageUtil.toAbsoluteUrl before loading. fit scales the image to
	// the ImageView's size, and the logo drawable shows both while loading and when loading fails.
	// Loading into a recycled ImageView replaces that view's earlier request, so a scrolled row
	// does not end up with another post's avatar.
	Picasso.with(mContext)
	.load(PageUtil.toAbsoluteUrl(items.get(position).getImagepath()))
	.fit()//占满整个ImageView
	.placeholder(R.drawable.welcome_logo)//占位头像
	.error(R.drawable.welcome_logo)//加载失败头像
	.into(holder.head_image);
	holder.username.setText(items.get(position).getUsername());	
	holder.fatieriqi.setText(items.get(position).getThreadsTime());	
	holder.loushu.setText(items.get(position).getFloorNumber());	
	holder.neirong.setText(items.get(position).getThreadsContent());	
	
	return convertView;
	}
	public void setCount(int count) {
		this.count = count;
	}

	static class ViewHolder {
		ImageView head_image;//头像
		TextView username;//名字
		TextView fatieriqi;//发帖日期
		TextView loushu;//楼数
		TextView neirong;//内容
	}
}
