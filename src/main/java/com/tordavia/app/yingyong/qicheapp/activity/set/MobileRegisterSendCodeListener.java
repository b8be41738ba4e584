/*
 * Sends the activity's verifyCode by SMS to the entered mobile number through UserApi.sendSms;
 * sendCallback handles the reply.
 */
package com.tordavia.app.yingyong.qicheapp.activity.set;

import android.view.View;

import com.tordavia.app.yingyong.qicheapp.api.UserApi;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;

class MobileRegisterSendCodeListener implements View.OnClickListener {
    final MobileRegisterActivity activity;

    MobileRegisterSendCodeListener(MobileRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UserApi api = new UserApi();
        // The number is saved at send time, and MobileRegisterSubmitListener rejects registration
        // if the field no longer matches it.
        activity.phone = activity.phoneEditText.getText().toString();
        ReqParam param = new ReqParam();
        param.addParam("content", activity.verifyCode);
        param.addParam("mobile", activity.phoneEditText.getText().toString());
        api.sendSms(activity, param, activity.sendCallback);
    }
}
