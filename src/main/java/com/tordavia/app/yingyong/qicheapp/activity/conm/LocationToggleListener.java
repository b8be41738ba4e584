/*
 * Turns the insurance reminder on or off from CarInsuranceActivity. Each click flips the stored
 * flag, swaps the icon and either schedules or cancels the alarm.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.view.View;
import android.view.View.OnClickListener;

import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

/**
 * 位置开关监听，用来管理保险提醒
 *
 */
class LocationToggleListener implements OnClickListener {
	
	final CarInsuranceActivity activity;
	
	LocationToggleListener(CarInsuranceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {		
		// The stored flag and the icon are switched together. Switching on calls
		// scheduleAlarm, switching off cancelAlarm.
		if(AppPrefs.isCarInsurance(activity)) {
			// The branch is chosen from the flag's old value, so the icon and the new flag show
			// the state after the click.
			activity.locationIcon.setImageResource(R.drawable.location_off);
			AppPrefs.setCarInsurance(activity, false);
			activity.cancelAlarm();
		} else {
			activity.locationIcon.setImageResource(R.drawable.location_on);
			AppPrefs.setCarInsurance(activity, true);
			activity.scheduleAlarm();
		}
	}
	
}
