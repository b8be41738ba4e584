/*
 * OK-button listener for the confirm dialog raised by InfoChromeClient; the body does nothing, so
 * a press just closes the dialog.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.content.DialogInterface;

class InfoConfirmOkListener implements DialogInterface.OnClickListener {
    final InfoChromeClient chromeClient;

    InfoConfirmOkListener(InfoChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
