/*
 * Button handler for the confirm dialog of PostWebChromeClient; it does nothing and never reads
 * the client it stores.
 */
package com.tordavia.app.yingyong.qicheapp.activity.bbsm;

import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener
{
    final PostWebChromeClient chromeClient;

     ConfirmDialogListener(PostWebChromeClient chrome)
    {
        chromeClient = chrome;
    }

    public void onClick(DialogInterface dialog, int which)
    {
    }
}
