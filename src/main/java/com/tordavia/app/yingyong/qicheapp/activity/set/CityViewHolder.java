/*
 * Caches the letter header and city name TextViews of one city row, so CityListAdapter.getView
 * does not repeat its findViewById lookups.
 */
package com.tordavia.app.yingyong.qicheapp.activity.set;

import android.widget.TextView;

class CityViewHolder {
    TextView alphaText, nameText;
    final CityListAdapter adapter;

    CityViewHolder(CityListAdapter adapter) {
        this.adapter = adapter;
    }
}
