/*
 * Dispatches taps on the login screen by view id. It validates and submits account login, opens
 * the forgot-password or registration screen, or starts QQ login.
 */
package com.tordavia.app.yingyong.qicheapp.activity.perm;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.activity.set.FindPasswordActivity;
import com.tordavia.app.yingyong.qicheapp.activity.set.MobileRegisterActivity;
import com.tordavia.app.yingyong.qicheapp.api.UserApi;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;
import com.tordavia.app.yingyong.qicheapp.util.ViewUtil;

class LoginClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginClickListener(LoginActivity activity) {
        this.activity = activity;

    }

    public void onClick(View v) {
        // 登录
        // 忘记密码
        // 腾讯登陆
        // 注 册
        switch (v.getId()) {
            case R.id.main_login_loginbutton:
                String username = activity.usernameEdit.getText().toString();
                String password = activity.passwordEdit.getText().toString();
                // Checks run in order and stop at the first failure with a toast: empty account,
                // empty password, then a password shorter than 6 characters. For example, a
                // password of abc12 has 5 characters, so it gets the length toast and no request
                // is sent.
                if ("".equals(username) || username == null) {
                    Toast.makeText(activity, "账号不能为空", Toast.LENGTH_SHORT).show();
                    break;
                } else if ("".equals(password) || password == null) {
                    Toast.makeText(activity, "密码不能为空", Toast.LENGTH_SHORT).show();
                    break;
                } else if (password.length() < 6) {
                    Toast.makeText(activity, "密码不能小于6位", Toast.LENGTH_SHORT).show();
                    break;
                } else {
                    // The loading dialog is stored on the activity because LoginResultCallback
                    // dismisses it when the reply arrives.
                    activity.loadingDialog = ViewUtil.createLoadingDialog(activity,"登陆中");
                    activity.loadingDialog.show();
                    UserApi userApi = new UserApi();
                    ReqParam param = new ReqParam();
                    param.addParam("username", username);
                    param.addParam("password", password);
                    // The typed credentials go to UserApi.login. The shared loginCallback saves
                    // them to preferences only if the server answers with code 200.
                    userApi.login(activity, param, activity.loginCallback);

                }
                break;
            case R.id.main_login_forgetpassword:
                Intent findPasswordIntent = new Intent(activity, FindPasswordActivity.class);
                activity.startActivity(findPasswordIntent);
                break;
            case R.id.main_login_regist:
                Intent registerIntent = new Intent(activity, MobileRegisterActivity.class);
                activity.startActivity(registerIntent);
                break;
            case R.id.main_login_tengxunimagebutton:
                // The toast is informational only; loginTencent does the authorization or the
                // profile fetch.
                Toast.makeText(activity, "腾讯授权登录 ", Toast.LENGTH_LONG).show();
                // TENCENT USER
                activity.loginTencent();
                break;
            default:
                break;
        }

    }
}
