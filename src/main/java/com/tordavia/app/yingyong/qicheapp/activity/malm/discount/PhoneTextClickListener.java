/*
 * Click handler for the store detail call button. It dials the number currently shown in the
 * activity's telephone text view.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.discount;

import android.view.View;

import com.tordavia.app.yingyong.qicheapp.util.ViewUtil;

class PhoneTextClickListener implements View.OnClickListener {
    final DiscountCardStoreDetailActivity activity;

    PhoneTextClickListener(DiscountCardStoreDetailActivity discountCardStoreDetailActivity) {
        activity = discountCardStoreDetailActivity;
    }

    @Override
    public void onClick(View v) {
        String phoneNumber = activity.telView.getText().toString();
        // Empty text, as before the store loads, skips dialing.
        if (!"".equals(phoneNumber)) {
            ViewUtil.dialPhone(phoneNumber, activity);
        }
    }
}
