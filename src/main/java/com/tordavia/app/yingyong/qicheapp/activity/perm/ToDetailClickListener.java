/*
 * Opens the personal details screen from the password screen and applies ViewUtil's slide
 * transition after startActivity.
 */
package com.tordavia.app.yingyong.qicheapp.activity.perm;

import android.content.Intent;
import android.view.View;

import com.tordavia.app.yingyong.qicheapp.util.ViewUtil;

class ToDetailClickListener implements View.OnClickListener {
    final UsersetActivity activity;

    ToDetailClickListener(UsersetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, UsersetDetailActivity.class);
        activity.startActivity(intent);
        ViewUtil.applySlideTransition(activity);
    }
}
