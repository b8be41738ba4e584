/*
 * Restarts the parking search when the "Distance" preference changes. The current rows are
 * cleared, and if the location is known, a nearby search runs with the saved keyword and the new
 * radius.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.tordavia.app.yingyong.qicheapp.util.SharedPrefUtil;

/**
 * ParkingLotActivity 监听器接口类
 * 距离偏好设置监听器
 */
class ParkingDistancePrefListener implements SharedPreferences.OnSharedPreferenceChangeListener {
	final ParkingLotActivity activity;
	
	ParkingDistancePrefListener(ParkingLotActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// Changes to any other key are ignored.
		if (key.equals("Distance")) {
			if (activity.convenienceForms != null) {
				activity.convenienceForms.clear();
			}
			activity.adapter.notifyDataSetChanged();
			if (activity.location != null) {
				activity.search.poiSearchNearBy(SharedPrefUtil.getSearchKeyword(activity), activity.location, SharedPrefUtil.getDistance(activity));
				// The toast shows the stored number as it is, for example 2500 after choosing
				// 2.5km.
				Toast.makeText(activity, "搜索范围：" + SharedPrefUtil.getDistance(activity), Toast.LENGTH_SHORT).show();
			}
		}
	}
}
