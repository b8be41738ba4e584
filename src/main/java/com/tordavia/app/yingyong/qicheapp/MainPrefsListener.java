/*
 * Preference change listener that keeps a reference to a MainActivity but takes no action on any
 * change, whatever the key.
 */
package com.tordavia.app.yingyong.qicheapp;

import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;

class MainPrefsListener implements OnSharedPreferenceChangeListener {
	final MainActivity activity;

	MainPrefsListener(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
	};

}
