/*
 * Lists calendar appointments as date, time and message rows, each with a cancel icon. Tapping the
 * icon opens a WarnDialog. When that dialog is cancelled with its confirmed flag set, the
 * appointment is deleted from CalendarPlusDBHelper by id, removed from the list, and the view is
 * refreshed.
 */
package com.tordavia.app.yingyong.qicheapp.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.calendar.WarnDialog;
import com.tordavia.app.yingyong.qicheapp.db.CalendarPlusDBHelper;
import com.tordavia.app.yingyong.qicheapp.entity.CalendarAppoint;

import java.util.ArrayList;

public class CalenderAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	ArrayList<CalendarAppoint> items;
    Context mContext;
	/**
	 * Leaves inflater, items and mContext null, so getCount and getView only work on an adapter
	 * built with the two-argument constructor.
	 */
	public CalenderAdapter(){
		
	}

	public CalenderAdapter(Context context, ArrayList<CalendarAppoint> list) {
		inflater = LayoutInflater.from(context);
		this.items = list;
		this.mContext=context;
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
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		View view = convertView;
		if (view == null) {
			view = inflater.inflate(R.layout.calendar_lv_item, null);
			holder = new ViewHolder();
			holder.dateTv = (TextView) view.findViewById(R.id.cal_lv_date_tv);
			holder.timeTv = (TextView) view.findViewById(R.id.cal_lv_time_tv);
			holder.messTv = (TextView) view.findViewById(R.id.cal_lv_mess_tv);
			holder.mCancalIv = (ImageView) view
					.findViewById(R.id.cal_lv_cancel_iv);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// dateTime is "yyyy-MM-dd H:mm".
		holder.dateTv.setText(items.get(position).dateTime.substring(0, 10));
		// With that format the date is characters 0 to 9 and character 10 is the space, so
		// substring(11) keeps the time whether the hour has one digit or two.
		holder.timeTv.setText(items.get(position).dateTime.substring(11));
		holder.messTv.setText(items.get(position).message);
		// A fresh click listener is set on each bind, replacing the one left by whatever row the
		// recycled view showed before.
		holder.mCancalIv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				final WarnDialog dialog = new WarnDialog(mContext,R.style.dialog_notitle_theme, "确定要删除该活动吗？");
				dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
					
					@Override
					public void onCancel(DialogInterface di) {
						// A cancel with confirmed false changes nothing.
						if(dialog.confirmed){
							// position is the one captured when this row was last bound. items is
							// the same list object passed to the constructor, so the removal also
							// shows in the caller's list. The stored row goes too.
							new CalendarPlusDBHelper(mContext).delete(items.get(position).id);
							items.remove(position);
							notifyDataSetChanged();
						}
					}
				});
				dialog.show();
			}
		});
		return view;
	}

	static class ViewHolder {
		TextView dateTv;
		TextView timeTv;
		TextView messTv;
		ImageView mCancalIv;
	}
}
