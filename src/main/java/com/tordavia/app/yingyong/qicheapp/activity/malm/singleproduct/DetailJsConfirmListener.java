/*
 * Positive-button listener for the confirm dialog from DetailChromeClient; clicking only closes
 * the dialog, as the JsResult was confirmed beforehand.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.singleproduct;

import android.content.DialogInterface;

class DetailJsConfirmListener implements DialogInterface.OnClickListener {
    final DetailChromeClient chromeClient;

    DetailJsConfirmListener(DetailChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
