/*
 * Preference listener for MainTwoActivity that checks for the theme and dqcs keys but does nothing
 * in either branch, so no change has any effect.
 */
package com.tordavia.app.yingyong.qicheapp;

import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;

class MainTwoPrefsListener implements OnSharedPreferenceChangeListener {

	final MainTwoActivity activity;

	MainTwoPrefsListener(MainTwoActivity mainTwoActivity) {
		this.activity = mainTwoActivity;
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		if (key.equals("theme")) {
			// 暂不处理
		} else if (key.equals("dqcs")) {
			// 暂不处理
		}
	};
}
