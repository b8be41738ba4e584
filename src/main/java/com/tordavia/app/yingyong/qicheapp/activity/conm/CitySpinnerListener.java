/*
 * Maps the chosen city name back to its city object in the current province and updates
 * WeiZhangActivity's layout for that city.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

/**
 * 城市spinner选择监听
 */
class CitySpinnerListener implements OnItemSelectedListener {

	final WeiZhangActivity activity;

	CitySpinnerListener(WeiZhangActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// Matches by name against cityNames, which is built from this province's cities. If no
		// name matches, city and layout stay as they were.
		for (int i = 0; i < activity.province.getCitys().size(); i++) {
			if (activity.province.getCitys().get(i).getCity_name()
					.equals(activity.cityNames[position])) {
				activity.city = activity.province.getCitys().get(i);
				activity.updateLayoutVisibility(activity.city);
				break;
			}
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

}
