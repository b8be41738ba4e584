/*
 * Stores the tapped team buy's id in app preferences and opens the group detail screen.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.view.View;
import android.widget.AdapterView;

import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

class TodayTeamBuyItemClickListener implements AdapterView.OnItemClickListener {
    final TodayTeamBuyActivity activity;

    TodayTeamBuyItemClickListener(TodayTeamBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows are offset by two, so position 2 maps to items element 0.
        AppPrefs.saveTuanGouId(activity, activity.items.get(position-2).getId());
        activity.openActivity(activity, MalmGroupDetailActivity.class);
    }
}
