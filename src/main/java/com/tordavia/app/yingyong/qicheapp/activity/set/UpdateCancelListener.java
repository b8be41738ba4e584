/*
 * Cancel action for the update prompt. It performs no action, so no download starts.
 */
package com.tordavia.app.yingyong.qicheapp.activity.set;

import android.content.DialogInterface;

class UpdateCancelListener implements DialogInterface.OnClickListener {
    final CheckUpdateActivity activity;

    UpdateCancelListener(CheckUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
