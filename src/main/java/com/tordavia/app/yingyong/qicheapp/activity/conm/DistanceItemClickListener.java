/*
 * Turns a tapped distance row into a whole number, stores it as the search radius in preferences
 * and closes the chooser.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.tordavia.app.yingyong.qicheapp.util.SharedPrefUtil;

/**
 * DistanceChoiceActivity 监听器接口类
 * 列表点击监听器
 */
class DistanceItemClickListener implements AdapterView.OnItemClickListener {
	final DistanceChoiceActivity activity;
	
	DistanceItemClickListener(DistanceChoiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String distance = ((TextView) view).getText().toString();
		// The row text must be a number with an optional "km" suffix; "2.5km" gives 2500, and the
		// int cast drops any fraction left after multiplying by 1000.
		activity.selectedDistance = (int) (1000 * Double.valueOf(distance.replace("km", "")));
		SharedPrefUtil.saveDistance(activity, activity.selectedDistance);
		activity.finish();
	}
}
