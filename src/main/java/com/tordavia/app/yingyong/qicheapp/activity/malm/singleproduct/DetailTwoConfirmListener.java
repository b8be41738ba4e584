/*
 * Positive-button listener for the confirm dialog from DetailTwoChromeClient; clicking only closes
 * the dialog, as the JsResult was confirmed beforehand.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.singleproduct;

import android.content.DialogInterface;

class DetailTwoConfirmListener implements DialogInterface.OnClickListener {
    final DetailTwoChromeClient chromeClient;

    DetailTwoConfirmListener(DetailTwoChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
