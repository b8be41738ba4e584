/*
 * Checks the registration form and submits it. Four checks run in turn: code length 4, trimmed
 * password of at least 6 characters, code equal to verifyCode, and phone unchanged since the SMS
 * was sent. Each failure shows a toast and clears canSend. Only when all four pass are the
 * password and mobile sent through UserApi.registerMobile, with verifyCallback handling the reply.
 */
package com.tordavia.app.yingyong.qicheapp.activity.set;

import android.view.View;
import android.widget.Toast;

import com.tordavia.app.yingyong.qicheapp.api.UserApi;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;
import com.tordavia.app.yingyong.qicheapp.util.ViewUtil;

class MobileRegisterSubmitListener implements View.OnClickListener {
    final MobileRegisterActivity activity;

    MobileRegisterSubmitListener(MobileRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String code = activity.codeEditText.getText().toString().trim();
        String pwd = activity.passwordEditText.getText().toString().trim();
        if (code.length() != 4) {
            Toast.makeText(activity, "验证码长度不正确", Toast.LENGTH_SHORT).show();
            activity.canSend = false;
        }
        if (pwd.length() < 6) {
            Toast.makeText(activity, "密码最小长度为6", Toast.LENGTH_SHORT).show();
            activity.canSend = false;
        }
        // This comparison uses the untrimmed field text. A code with spaces around it therefore
        // passes the trimmed length check but fails here.
        if (!activity.codeEditText.getText().toString().equals(activity.verifyCode)) {
            Toast.makeText(activity, "验证码输入不正确", Toast.LENGTH_SHORT).show();
            activity.canSend = false;
        }
        if(!activity.phoneEditText.getText().toString().trim().equals(activity.phone)) {
            Toast.makeText(activity, "已经修改手机号码，请重新发送验证码", Toast.LENGTH_SHORT).show();
            activity.canSend = false;
        }
        // Example: with a correct 4-digit code, a 5-character password and an unchanged phone,
        // only the password check fails, so one toast appears and no request is sent.
        if (activity.canSend) {
            UserApi api = new UserApi();
            ReqParam param = new ReqParam();
            param.addParam("password", pwd);
            param.addParam("mobile", activity.phoneEditText.getText().toString());
            api.registerMobile(activity, param, activity.verifyCallback);
            activity.dialog = ViewUtil.createLoadingDialog(activity, "提交中");
        } else {
            // canSend is set back to true after a rejection so that the next click is judged from
            // a clean state.
            activity.canSend = true;
        }
    }
}
