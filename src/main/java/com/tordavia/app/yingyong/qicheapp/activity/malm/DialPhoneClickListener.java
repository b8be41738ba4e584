/*
 * Click handler that dials the number shown in its appointment activity's telephone text view.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.view.View;

import com.tordavia.app.yingyong.qicheapp.util.ViewUtil;

class DialPhoneClickListener implements View.OnClickListener {
    /**
     * The activity is kept rather than the text, so a click always reads the number shown at that
     * moment.
     */
    final AppointmentDetailActivity activity;

    DialPhoneClickListener(final AppointmentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A click passes the telephone text currently shown to the dial helper.
        ViewUtil.dialPhone(activity.telText.getText().toString(), activity);
    }
}
