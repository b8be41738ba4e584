/*
 * Starts a VersionCheckThread when the view with id _button is clicked and ignores all other view
 * ids, so the network check never runs on the UI thread.
 */
package com.tordavia.app.yingyong.qicheapp.activity.set;

import android.view.View;

import com.tordavia.app.yingyong.qicheapp.R;

final class CheckVersionClickListener implements View.OnClickListener {
    final CheckUpdateActivity activity;

    CheckVersionClickListener(CheckUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id._button:
                // The thread reaches the activity through this listener's activity field, which is
                // why the listener is passed instead of the activity.
                VersionCheckThread thread = new VersionCheckThread(this);
                thread.start();
                break;
            default:
                break;
        }
    }
}
