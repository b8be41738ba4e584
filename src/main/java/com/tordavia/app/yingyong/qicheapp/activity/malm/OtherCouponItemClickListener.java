/*
 * Opens the coupon detail screen for a tapped row: it first stores the coupon's id in app
 * preferences, then starts the detail activity with a slide transition.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;
import com.tordavia.app.yingyong.qicheapp.util.ViewUtil;

class OtherCouponItemClickListener implements AdapterView.OnItemClickListener {
    final OtherCouponActivity activity;

    OtherCouponItemClickListener(OtherCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows are offset by one, so position 1 selects coupons element 0.
        AppPrefs.saveYhqId(activity, activity.coupons.get(position-1).getId());
        activity.startActivity(new Intent(activity,MalmCouponDetailActivity.class));
        ViewUtil.applySlideTransition(activity);
    }
}
