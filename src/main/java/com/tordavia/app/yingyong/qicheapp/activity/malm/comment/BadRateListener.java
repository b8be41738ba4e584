/*
 * Touch handler for the bad-rating button. On any touch it shows that button's selected image,
 * resets the other two buttons to their style images and sets the activity's level to "3".
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.comment;

import android.view.MotionEvent;
import android.view.View;

import com.tordavia.app.yingyong.qicheapp.R;

class BadRateListener implements View.OnTouchListener {
    final WriteCommentActivity activity;

    BadRateListener(WriteCommentActivity writeCommentActivity) {
        activity = writeCommentActivity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        activity.badButton.setImageResource(R.drawable.org_bad);
        activity.midButton.setImageResource(R.drawable.comment_mid_style);
        activity.goodButton.setImageResource(R.drawable.comment_good_style);
        activity.level = "3";
        // Returning false leaves the event unconsumed, so later touch handling still runs.
        return false;
    }
}
