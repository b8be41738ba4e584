/*
 * Adapter that shows the strings of the distance_choice array resource, one centered TextView per
 * entry, built in code rather than inflated. getItem returns the position itself, so callers map a
 * choice back to distanceStrs by index.
 */
package com.tordavia.app.yingyong.qicheapp.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordavia.app.yingyong.qicheapp.R;

@SuppressLint("NewApi")
public class DistanceChoiceAdapter extends BaseAdapter {

	private Context mContext;
	@SuppressWarnings("unused")
	private Activity mActivity;
	private String[] distanceStrs;

	public DistanceChoiceAdapter(Context context, Activity act) {
		this.mContext = context;
		this.mActivity = act;
		Resources res = mContext.getResources();
		// The array is read once here, and its length fixes getCount.
		distanceStrs = res.getStringArray(R.array.distance_choice);
	}

	@Override
	public int getCount() {
		return distanceStrs.length;
	}

	@Override
	public Object getItem(int position) {
		// This returns the index, not the string.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InlinedApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView mTextView;
		if (convertView == null) {
			mTextView = new TextView(mContext);
			// setHeight takes pixels, so the row is 70 px tall whatever the screen density.
			mTextView.setHeight(70);
			mTextView.setBackgroundResource(R.drawable.distance_gridview_click_style);
			mTextView.setTextAppearance(mContext, R.style.appointcalendartext);
			mTextView.setGravity(Gravity.CENTER);
		} else {
			// A recycled view is always a TextView made by this method, so the cast holds.
			mTextView = (TextView) convertView;
		}
		mTextView.setText(distanceStrs[position]);
		return mTextView;
	}

}
