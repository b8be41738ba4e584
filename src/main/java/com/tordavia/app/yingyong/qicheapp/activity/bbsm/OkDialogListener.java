/*
 * Button handler for the alert dialog of PostWebChromeClient; it does nothing and never reads the
 * client it stores.
 */
package com.tordavia.app.yingyong.qicheapp.activity.bbsm;

import android.content.DialogInterface;

class OkDialogListener implements DialogInterface.OnClickListener
{
    final PostWebChromeClient chromeClient;

     OkDialogListener(PostWebChromeClient chrome)
    {
        chromeClient = chrome;
    }

    public void onClick(DialogInterface dialog, int which)
    {
    }
}
