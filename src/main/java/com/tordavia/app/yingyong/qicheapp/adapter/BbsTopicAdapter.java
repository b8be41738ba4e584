/*
 * Binds forum topic cards to rows whose layout and child view ids are supplied by the caller. The
 * constructor takes a raw List that is then read as a list of Card, so the caller must pass Card
 * elements or getView fails on the cast. Rows are recycled through a ViewHolder, and each one
 * shows a card's title, content, author, time and reply count.
 */
package com.tordavia.app.yingyong.qicheapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordavia.app.yingyong.qicheapp.bean.bbs.Card;

import java.util.List;

public class BbsTopicAdapter extends BaseAdapter {
	private int mResource;
	private int[] mTo;
	private List<Card> mData;
	private LayoutInflater mInflater;

	public BbsTopicAdapter(Context context, 
			List data, int resource, int[] to) {
		 mData = data;
		 mResource = resource;
		 mTo = to;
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

	/**
	 * 复写getView方法，需要刷新时传入converView 自己更新数据
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(mResource, parent, false);

			// 避免findViewById重复调用
			viewHolder = new ViewHolder();
			// mTo must hold at least five ids, in the order title, content, user, time and reply
			// count; fewer ids throw ArrayIndexOutOfBoundsException.
			viewHolder.titleTv = (TextView) convertView.findViewById(mTo[0]);
			viewHolder.contentTv = (TextView) convertView.findViewById(mTo[1]);
			viewHolder.userTv = (TextView) convertView.findViewById(mTo[2]);
			viewHolder.timeTv = (TextView) convertView.findViewById(mTo[3]);
			viewHolder.replyCountTv = (TextView) convertView.findViewById(mTo[4]);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		Card card = mData.get(position);
		viewHolder.titleTv.setText(card.cardTitle);
		viewHolder.contentTv.setText("  "+card.cardContent);
		viewHolder.userTv.setText(card.userName);
		viewHolder.timeTv.setText(card.cardTime);
		// Concatenating with an empty string hands setText a string, whatever type replyCount has.
		viewHolder.replyCountTv.setText(""+card.replyCount);

		return convertView;
	}

	static class ViewHolder {
		TextView titleTv;//主标题
		TextView contentTv;//正文
		TextView userTv;//用户名
		TextView timeTv;//时间 
		TextView replyCountTv;//回复数量
	}
}
