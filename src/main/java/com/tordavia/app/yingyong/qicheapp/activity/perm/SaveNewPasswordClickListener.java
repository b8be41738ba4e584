/*
 * Validates the three password fields when save is tapped and starts the two-request change. First
 * checkPassword is sent with the old password; its reply goes to OldPasswordCallback, which then
 * sends the new password. All inputs are read from the activity's fields, and both requests share
 * the activity's requestSender.
 */
package com.tordavia.app.yingyong.qicheapp.activity.perm;

import android.view.View;
import android.widget.Toast;

import com.tordavia.app.yingyong.qicheapp.api.UserApi;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;
import com.tordavia.app.yingyong.qicheapp.util.ViewUtil;

class SaveNewPasswordClickListener implements View.OnClickListener {
    final UsersetActivity activity;

    SaveNewPasswordClickListener(UsersetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The keyboard is hidden before any validation toast is shown.
        ViewUtil.hideKeyboard(activity);


        // When all three fields are empty, no password is checked. A modifyUserInfo request
        // carrying only the user id goes straight to passwordChangeCallback.
        if ("".equals(activity.oldPasswordEdit.getText().toString())
                && "".equals(activity.newPasswordEdit.getText().toString())
                && "".equals(activity.confirmPasswordEdit.getText().toString())) {



            if (activity.requestSender == null) {
                activity.requestSender = new UserApi();
            }

            ReqParam param = new ReqParam();
            param.addParam("userInfo.id", AppPrefs.getUserId(activity));
            activity.requestSender.modifyUserInfo(
                    activity,
                    param,
                     activity.passwordChangeCallback);
        } else {
            // Otherwise checks stop at the first failure in this order: old field empty, new field
            // empty, confirm field empty, length, then mismatch.
            if ("".equals(activity.oldPasswordEdit.getText().toString())) {

                Toast.makeText(activity, "请输入旧密码", Toast.LENGTH_SHORT).show();

            } else {

                if ("".equals(activity.newPasswordEdit.getText().toString())) {

                    Toast.makeText(activity, "请输入新密码", Toast.LENGTH_SHORT).show();

                } else {

                    if ("".equals(activity.confirmPasswordEdit.getText().toString())) {

                        Toast.makeText(activity, "请确认新密码", Toast.LENGTH_SHORT).show();

                    } else {
                        // 判断密码长度大于6或者小于16
                        if (activity.newPasswordEdit.getText().toString().length() < 6
                                || activity.newPasswordEdit.getText().toString().length() > 16) {

                            // Reached when the new password has fewer than 6 or more than 16
                            // characters. For example, abc and a 17-character entry both end here,
                            // while 6 and 16 characters pass.
                            Toast.makeText(activity, "密码长度 6~16", Toast.LENGTH_SHORT).show();

                        } else {
                            if (activity.newPasswordEdit.getText().toString()
                                    .equals(activity.confirmPasswordEdit.getText().toString()) == false) {

                                // The comparison is an exact string match, so a difference in case
                                // or in spaces counts as a mismatch.
                                Toast.makeText(activity, "两次密码不一致", Toast.LENGTH_SHORT).show();

                            } else {


                                // A fresh UserApi is assigned here, replacing any earlier one, and
                                // OldPasswordCallback reuses it for the follow-up request.
                                activity.requestSender = new UserApi();
                                ReqParam param = new ReqParam();
                                param.addParam("password", activity.oldPasswordEdit.getText().toString());
                                // The old password is checked against the stored user id before
                                // the new one is sent.
                                param.addParam("id", AppPrefs.getUserId(activity));
                                activity.requestSender.checkPassword(
                                        activity,
                                        param,
                                        activity.oldPasswordCallback);


                            }
                        }

                    }

                }

            }

        }
    }
}
