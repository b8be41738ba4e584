/*
 * Click handler that finishes MalmCarCouponsActivity, returning the user to the previous screen in
 * the back stack.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final MalmCarCouponsActivity activity;

    CloseClickListener(MalmCarCouponsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
