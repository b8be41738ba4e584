/*
 * Lists saved search terms and lets the user delete them one by one. The adapter works on the
 * caller's list of strings. A tap on a row's delete icon removes that entry from the list, writes
 * the remaining entries back to the search_history preferences under the history key, and
 * refreshes the list.
 */
package com.tordavia.app.yingyong.qicheapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordavia.app.yingyong.qicheapp.R;

import java.util.ArrayList;

public class SearchHistoryAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ArrayList<String> items;
	private Context mContext;

	public SearchHistoryAdapter(Context context, ArrayList<String> items) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		this.mContext = context;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.search_history_lv_item,
					null);
			viewHolder = new ViewHolder();
			viewHolder.historyText = (TextView) convertView
					.findViewById(R.id._tv);
			viewHolder.deleteIcon = (ImageView) convertView
					.findViewById(R.id._iv);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.historyText.setText(items.get(position));
		// position is final and captured per bind; since the listener is reset on each bind, a
		// recycled icon always deletes the entry at its current position.
		viewHolder.deleteIcon.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				removeInSp(position);
				notifyDataSetChanged();
			}
		});

		return convertView;
	}

	static class ViewHolder {
		TextView historyText;
		ImageView deleteIcon;
	}

	// removes an entry and stores the remaining history comma-separated
	final void removeInSp(int position) {
		// The entry is removed from the shared list first, so the saved string and the refreshed
		// list both leave it out.
		items.remove(position);
		SharedPreferences sharedPreferences = mContext.getSharedPreferences(
				"search_history", Activity.MODE_PRIVATE);
		// Each remaining entry is followed by a comma, so ["a", "b"] is saved as "a,b," and an
		// empty list is saved as an empty string.
		StringBuilder sb = new StringBuilder();
		for (String his : items) {
			sb.append(his).append(",");
		}
		// commit() writes the preferences synchronously on the calling thread before the list
		// refreshes.
		sharedPreferences.edit().putString("history", sb.toString()).commit();
	}
}
