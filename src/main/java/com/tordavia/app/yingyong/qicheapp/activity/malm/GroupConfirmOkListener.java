/*
 * OK-button listener for the confirm dialog raised by GroupDetailChromeClient; the body does
 * nothing, so a press just closes the dialog.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.content.DialogInterface;

class GroupConfirmOkListener implements DialogInterface.OnClickListener {
    final GroupDetailChromeClient chromeClient;

    GroupConfirmOkListener(GroupDetailChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
