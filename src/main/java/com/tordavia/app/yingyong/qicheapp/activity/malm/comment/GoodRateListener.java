/*
 * Touch handler for the good-rating button. On any touch it shows that button's selected image,
 * resets the other two buttons to their style images and sets the activity's level to "1".
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.comment;

import android.view.MotionEvent;
import android.view.View;

import com.tordavia.app.yingyong.qicheapp.R;

class GoodRateListener implements View.OnTouchListener {
    final WriteCommentActivity activity;

    GoodRateListener(WriteCommentActivity writeCommentActivity) {
        activity = writeCommentActivity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        activity.goodButton.setImageResource(R.drawable.org_good);
        activity.midButton.setImageResource(R.drawable.comment_mid_style);
        activity.badButton.setImageResource(R.drawable.comment_bad_style);
        activity.level = "1";
        // Returning false leaves the event unconsumed, so later touch handling still runs.
        return false;
    }
}
