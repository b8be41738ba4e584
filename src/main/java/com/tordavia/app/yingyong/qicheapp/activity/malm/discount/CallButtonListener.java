/*
 * Click handler for the card detail screen's call button. It dials one fixed number through
 * ViewUtil, using the activity as context.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.discount;

import android.view.View;

import com.tordavia.app.yingyong.qicheapp.util.ViewUtil;

class CallButtonListener implements View.OnClickListener {
    final CardDetailActivity activity;

    CallButtonListener(CardDetailActivity cardDetailActivity) {
        activity = cardDetailActivity;
    }

    @Override
    public void onClick(View v) {
        ViewUtil.dialPhone("01000000000", activity);
    }
}
