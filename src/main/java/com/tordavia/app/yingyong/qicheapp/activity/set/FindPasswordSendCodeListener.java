/*
 * Requests an SMS to the entered number with the activity's verifyCode as its content;
 * sendCallback handles the reply.
 */
package com.tordavia.app.yingyong.qicheapp.activity.set;

import android.view.View;

import com.tordavia.app.yingyong.qicheapp.api.UserApi;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;

class FindPasswordSendCodeListener implements View.OnClickListener {
    final FindPasswordActivity activity;

    FindPasswordSendCodeListener(FindPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The number is saved at send time so that FindPasswordVerifyListener can reject a verify
        // attempt after the field has been edited.
        activity.phone = activity.phoneEditText.getText().toString();
        UserApi api = new UserApi();
        ReqParam param = new ReqParam();
        param.addParam("content", activity.verifyCode);
        param.addParam("mobile", activity.phoneEditText.getText().toString());
        api.sendSms(activity, param, activity.sendCallback);
    }
}
