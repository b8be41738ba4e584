/*
 * Confirm action for the update prompt. It calls the activity's startDownload and ignores which
 * button index was pressed.
 */
package com.tordavia.app.yingyong.qicheapp.activity.set;

import android.content.DialogInterface;

class UpdateConfirmListener implements DialogInterface.OnClickListener {
    final CheckUpdateActivity activity;

    UpdateConfirmListener(CheckUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startDownload();
    }
}
