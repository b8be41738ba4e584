/*
 * OK-button listener for the alert dialog shown by CouponDetailChromeClient; its body takes no
 * action, so pressing OK only closes the dialog.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.content.DialogInterface;

class CouponAlertOkListener implements DialogInterface.OnClickListener {
    final CouponDetailChromeClient chromeClient;

    CouponAlertOkListener(CouponDetailChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
