/*
 * Fills a grid with MainGrid entries, each cell showing the entry's image resource and its text.
 * Cells are reused through a ViewHolder stored as the view's tag.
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

public class CommMainAdapter extends BaseAdapter{

	/**
	 * Created once from the context given to the constructor and used for every cell.
	 */
	LayoutInflater inflater;
	int count = 10;
	ArrayList<MainGrid> items;
	
	public CommMainAdapter(Context context,
			ArrayList<MainGrid> items) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;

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
			holder = new ViewHolder();
			// The layout and view ids are fixed here rather than passed in. Inflating with a null
			// root means the parent's layout params are not applied at inflate time.
			convertView = inflater.inflate(R.layout.conm_main_grid_item, null);
			holder.head_iv = (ImageView) convertView.findViewById(R.id.head_iv);
			holder.head_tv = (TextView) convertView.findViewById(R.id.head_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
        
		// getImgid must return a drawable resource id. setImageResource loads it locally, with no
		// network fetch.
		holder.head_iv.setImageResource(items.get(position).getImgid());
		
		holder.head_tv.setText(items.get(position).getZhString());
		return convertView;
	}

	static class ViewHolder {
		ImageView head_iv;
		TextView head_tv;
	}


	public void setCount(int count) {
		this.count = count;
	}
}
