/*
 * Checks the typed code before asking the server to reset the password. Each failed check shows
 * its own toast and clears the activity's canSend flag. UserApi.findPassword is called only if
 * canSend is still true after all checks, and resetCallback handles its reply.
 */
package com.tordavia.app.yingyong.qicheapp.activity.set;

import android.view.View;
import android.widget.Toast;

import com.tordavia.app.yingyong.qicheapp.api.UserApi;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;
import com.tordavia.app.yingyong.qicheapp.util.ViewUtil;

class FindPasswordVerifyListener implements View.OnClickListener {
    final FindPasswordActivity activity;

    FindPasswordVerifyListener(FindPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The checks run one after another without returning, so one click can show several
        // toasts. For example, a wrong three-digit code shows both the length message and the
        // mismatch message.
        String code = activity.codeEditText.getText().toString().trim();
        if (code.length() != 4) {
            Toast.makeText(activity, "验证码长度不正确", Toast.LENGTH_SHORT).show();
            activity.canSend = false;
        }
        if (!code.equals(activity.verifyCode)) {
            Toast.makeText(activity, "验证码输入不正确", Toast.LENGTH_SHORT).show();
            activity.canSend = false;
        }
        // Comparing with the phone saved by FindPasswordSendCodeListener ensures the code was sent
        // to the number now in the field.
        if(!activity.phoneEditText.getText().toString().trim().equals(activity.phone)) {
            Toast.makeText(activity, "已经修改手机号码，请重新发送验证码", Toast.LENGTH_SHORT).show();
            activity.canSend = false;
        }
        if (activity.canSend) {
            UserApi api = new UserApi();
            ReqParam param = new ReqParam();
            param.addParam("mobile", activity.phoneEditText.getText().toString());
            api.findPassword(activity, param, activity.resetCallback);
            activity.dialog = ViewUtil.createLoadingDialog(activity, "提交中");
        } else {
            // After a rejected attempt canSend is set back to true, so the next click starts from
            // a passing state. This relies on canSend being true before the first click.
            activity.canSend = true;
        }
    }
}
