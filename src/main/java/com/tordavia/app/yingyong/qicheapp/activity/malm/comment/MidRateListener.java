/*
 * Touch handler for the middle-rating button. On any touch it shows that button's selected image,
 * resets the good and bad buttons to their style images and sets the activity's level to "2".
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.comment;

import android.view.MotionEvent;
import android.view.View;

import com.tordavia.app.yingyong.qicheapp.R;

class MidRateListener implements View.OnTouchListener {
    final WriteCommentActivity activity;

    MidRateListener(WriteCommentActivity writeCommentActivity) {
        activity = writeCommentActivity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        activity.midButton.setImageResource(R.drawable.org_mid);
        activity.goodButton.setImageResource(R.drawable.comment_good_style);
        activity.badButton.setImageResource(R.drawable.comment_bad_style);
        activity.level = "2";
        // Returning false leaves the event unconsumed, so later touch handling still runs.
        return false;
    }
}
