/*
 * Shows forum board entries from a MainGrid list as rows, each with an icon resource, a name and a
 * second text line. Row count and items come straight from the list, with the position as id. Row
 * views are recycled through a ViewHolder, and each row's background alternates according to the
 * entry's id.
 */
package com.tordavia.app.yingyong.qicheapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.entity.MainGrid;

import java.util.ArrayList;

public class BbsMainAdapter extends BaseAdapter {
	int count = 10;
	LayoutInflater inflater;
	ArrayList<MainGrid> items;
	public BbsMainAdapter(Context context,ArrayList<MainGrid> mainGrids){
		inflater = LayoutInflater.from(context);
		this.items = mainGrids;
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
			// Inflated without a parent, so the layout parameters declared on the row's root are
			// not applied against the list.
			convertView = inflater.inflate(R.layout.bbs_main_list_item, null);
			holder = new ViewHolder();
			holder.head_iv = (ImageView) convertView.findViewById(R.id.head_iv);
			holder.head_number_tv = (TextView) convertView.findViewById(R.id.head_number_tv);
			holder.head_tv = (TextView) convertView.findViewById(R.id.head_tv);
			
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
			holder.head_iv.setImageResource(items.get(position).getImgid());
			holder.head_tv.setText(items.get(position).getZhString());		
			holder.head_number_tv.setText(items.get(position).getUsString());	
			// The parity of the entry's id, not of its position, picks the background: id 4 gets
			// the first style, id 7 the second.
			if(items.get(position).getId()%2==0){
				convertView.setBackgroundResource(R.drawable.bbs_list_one_bg_style);
			}else{
				convertView.setBackgroundResource(R.drawable.bbs_list_two_bg_style);
			}
			
		return convertView;
		
		
		
		
	}
	public void setCount(int count) {
		this.count = count;
	}

	static class ViewHolder {
		ImageView head_iv;//图像icon
		TextView head_tv;//版块名字
		TextView head_number_tv;//帖子个数
	}
}
