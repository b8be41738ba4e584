/*
 * Second step of the password change. When the server confirms the old password, it sends the new
 * one through modifyUserInfo, which reports to passwordChangeCallback.
 */
package com.tordavia.app.yingyong.qicheapp.activity.perm;

import android.widget.Toast;

import com.tordavia.app.yingyong.qicheapp.api.UserApi;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

/**
 * 旧密码校验请求结果
 *
 */
class OldPasswordCallback implements HttpCallback {

    final UsersetActivity activity;

    OldPasswordCallback(UsersetActivity activity){
        this.activity= activity;
    }

    @Override
    public void onResult(Object result) {
        ResultModel model = (ResultModel) result;
        if (model == null) {
            Toast.makeText(activity, "抱歉,获取数据失败", Toast.LENGTH_SHORT).show();
        } else {
            // Success is the literal string true in need_message; any other value is reported as a
            // wrong old password.
            if ("true".equals(model.getNeed_message())) {


                // Reuses the activity's UserApi, creating one if it is still null.
                if (activity.requestSender == null) {
                    activity.requestSender = new UserApi();
                }
                ReqParam param = new ReqParam();
                param.addParam("userInfo.id", AppPrefs.getUserId(activity));
                // The new password is read from the field when this reply arrives, not when the
                // check was sent.
                param.addParam("userInfo.password", activity.newPasswordEdit.getText().toString());
                activity.requestSender.modifyUserInfo(
                        activity,
                        param,
                        activity.passwordChangeCallback);
            } else {

                Toast.makeText(activity, "旧密码错误", Toast.LENGTH_SHORT).show();

            }
        }
    }
}
