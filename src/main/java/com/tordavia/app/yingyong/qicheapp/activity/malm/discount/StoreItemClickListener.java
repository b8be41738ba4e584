/*
 * Item click handler for the store list. It stops any load-more indicator, then opens the detail
 * screen for the chosen store with a slide transition.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.discount;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tordavia.app.yingyong.qicheapp.util.ViewUtil;

class StoreItemClickListener implements AdapterView.OnItemClickListener {
    final StoreActivity activity;

    StoreItemClickListener(StoreActivity storeActivity) {
        activity = storeActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.listView.stopLoadMore();
        Intent intent = new Intent(activity,
                DiscountCardStoreDetailActivity.class);
        // Positions are offset by one from stores: position 1 maps to stores index 0.
        intent.putExtra("id", activity.stores.get(position - 1).id);
        activity.startActivity(intent);
        // Applied after startActivity so the transition applies to this launch.
        ViewUtil.applySlideTransition(activity);
    }
}
