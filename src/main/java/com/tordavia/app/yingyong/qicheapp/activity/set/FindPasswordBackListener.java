/*
 * Closes FindPasswordActivity when its back control is clicked, without sending any request.
 */
package com.tordavia.app.yingyong.qicheapp.activity.set;

import android.view.View;

class FindPasswordBackListener implements View.OnClickListener {
    final FindPasswordActivity activity;

    FindPasswordBackListener(FindPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
