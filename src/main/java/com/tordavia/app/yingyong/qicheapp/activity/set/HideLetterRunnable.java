/*
 * Hides the activity's overlay letter view. LocationLetterListener posts this task with a delay,
 * so the letter disappears 1.5 seconds after it was shown.
 */
package com.tordavia.app.yingyong.qicheapp.activity.set;

import android.view.View;

class HideLetterRunnable implements Runnable {
    final LocationActivity activity;

    HideLetterRunnable(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.overlayTv.setVisibility(View.GONE);
    }
}
