/*
 * OK-button listener for the alert dialog shown by InfoChromeClient; its body takes no action, so
 * pressing OK only closes the dialog.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.content.DialogInterface;

class InfoAlertOkListener implements DialogInterface.OnClickListener {
    final InfoChromeClient chromeClient;

    InfoAlertOkListener(InfoChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
