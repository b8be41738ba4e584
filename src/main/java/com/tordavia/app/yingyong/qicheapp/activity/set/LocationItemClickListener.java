/*
 * Handles taps on the city list. It looks up the tapped LocationInfo from the list's adapter,
 * shows its name in a toast, saves it with AppPrefs.saveCurrentCity and closes LocationActivity.
 */
package com.tordavia.app.yingyong.qicheapp.activity.set;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.tordavia.app.yingyong.qicheapp.activity.set.location.LocationInfo;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

class LocationItemClickListener implements AdapterView.OnItemClickListener {
    final LocationActivity activity;

    LocationItemClickListener(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LocationInfo cityInfo = (LocationInfo) activity.cityListView.getAdapter().getItem(position);
        Toast.makeText(activity, cityInfo.getName(), Toast.LENGTH_SHORT).show();

        // The city is saved before finish is called, so the stored value is already updated when
        // the previous screen resumes.
        AppPrefs.saveCurrentCity(activity, cityInfo.getName());
        activity.finish();
    }
}
