/*
 * Submits the car owner form. A click refreshes the activity's input fields, packs them into a
 * request with the stored user id, and sends it through the activity's owner request object with
 * its save callback.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.view.View;

import com.tordavia.app.yingyong.qicheapp.network.ReqParam;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

class SubmitClickListener implements View.OnClickListener {
    final CarOnwerActivity activity;

    SubmitClickListener(CarOnwerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Must run first, so the fields read below hold the current form values.
        activity.collectInput();
        ReqParam params = new ReqParam();
        params.addParam("userid", AppPrefs.getCommId(activity));
        params.addParam("name", activity.carName);
        params.addParam("sex", activity.gender);
        params.addParam("age", activity.driverAge);
        params.addParam("telphone", activity.ownerTel);
        params.addParam("license_type", activity.driveCardPosition);

        activity.ownerRequest.sendCarOwnerInfo(activity, params, activity.saveCallback);
    }
}
