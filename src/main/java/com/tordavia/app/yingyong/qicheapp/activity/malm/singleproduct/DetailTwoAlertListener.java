/*
 * Positive-button listener for the alert dialog from DetailTwoChromeClient; clicking only closes
 * the dialog, since the JsResult was already confirmed.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.singleproduct;

import android.content.DialogInterface;

class DetailTwoAlertListener implements DialogInterface.OnClickListener {
    final DetailTwoChromeClient chromeClient;

    DetailTwoAlertListener(DetailTwoChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
