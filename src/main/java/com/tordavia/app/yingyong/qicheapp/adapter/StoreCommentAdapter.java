/*
 * Adapter over a list the caller owns. getView inflates store_comment_item only when there is no
 * recycled row, then fills its four text views from the AEvaluationForm at that position. The four
 * lookups run on every bind. Changes to the list appear only once the adapter is told its data
 * changed.
 */
package com.tordavia.app.yingyong.qicheapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.bean.AEvaluationForm;

import java.util.List;

/**
 * Rows of store_comment_item: who rated, the item, the date and the text.
 */
public class StoreCommentAdapter extends BaseAdapter {
	private List<AEvaluationForm> items;
	private LayoutInflater inflater;

	/**
	 * The list is kept by reference, not copied. It must not be null, because getCount reads its
	 * size.
	 */
	public StoreCommentAdapter(Context context, List<AEvaluationForm> items) {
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
		if (convertView == null) {
			// Inflated with a null parent, so the layout params of the layout's root are ignored.
			// A recycled view is reused as it is.
			convertView = inflater.inflate(R.layout.store_comment_item, null);
		}
		AEvaluationForm form = items.get(position);
		((TextView) convertView.findViewById(R.id.comment_user_tv)).setText(form.getUserName());
		((TextView) convertView.findViewById(R.id.comment_item_tv)).setText(form.getAppointItemName());
		((TextView) convertView.findViewById(R.id.comment_date_tv)).setText(form.getEvaluationDate());
		((TextView) convertView.findViewById(R.id.comment_content_tv)).setText(form.getContent());
		return convertView;
	}
}
