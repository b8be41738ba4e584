/*
 * Opens the group-buy detail screen for a tapped row of MalmCarMaintenanceActivity's list. The
 * tapped item's id is saved through AppPrefs before MalmGroupDetailActivity is opened.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.view.View;
import android.widget.AdapterView;

import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

class MaintenanceItemClickListener implements AdapterView.OnItemClickListener {
    final MalmCarMaintenanceActivity activity;

    MaintenanceItemClickListener(MalmCarMaintenanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is offset by one for the list header
        AppPrefs.saveTuanGouId(activity, activity.dataList.get(position - 1)
                .getId());
        // Runs after the id is saved, so the preference already holds the tapped item when the new
        // screen starts.
        activity.openActivity(activity, MalmGroupDetailActivity.class);
    }
}
