/*
 * Switches automatic location on or off on the location screen and saves the choice with
 * AppPrefs.saveLocationStatus.
 */
package com.tordavia.app.yingyong.qicheapp.activity.set;

import android.view.View;

import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

class LocationToggleListener implements View.OnClickListener {
    final LocationActivity activity;

    LocationToggleListener(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // In locationSetting, 1 means off and 0 means on. A click while the value is 1 shows the
        // on icon, starts locating and stores 0. Any other value, including null, shows the off
        // icon and stores 1.
        if ("1".equals(activity.locationSetting)) {
            activity.locationSwitchIv.setImageResource(R.drawable.location_on);
            activity.startLocation();
            activity.locationSetting = "0";
        } else {
            activity.locationSwitchIv.setImageResource(R.drawable.location_off);
            activity.locationSetting = "1";
        }
        AppPrefs.saveLocationStatus(activity, activity.locationSetting);
    }
}
