/*
 * Handles the server reply for both password and QQ login by decoding the LoginResult carried in
 * the ResultModel and branching on its resultcode. Codes 204 and 205 report a wrong password or
 * account. Code 200 stores the credentials and user info, then routes by the DW extra of the
 * launching intent. The loadingDialog opened by LoginClickListener or LoginHandler is dismissed on
 * a null reply and on codes 200, 204 and 205; any other code leaves it open.
 */
package com.tordavia.app.yingyong.qicheapp.activity.perm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.activity.malm.AnAppointmentActivity;
import com.tordavia.app.yingyong.qicheapp.activity.malm.pay.CouponSubmitActivity;
import com.tordavia.app.yingyong.qicheapp.activity.malm.pay.GroupSubmitActivity;
import com.tordavia.app.yingyong.qicheapp.activity.malm.pay.SingleSubmitActivity;
import com.tordavia.app.yingyong.qicheapp.bean.LoginResult;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.bean.UserInfo;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

class LoginResultCallback implements HttpCallback {

    final LoginActivity activity;

    LoginResultCallback(LoginActivity activity){
        this.activity= activity;
    }

    public void onResult(Object result) {

        ResultModel model = (ResultModel) result;
        // A null result means no model came back, so the dialog is closed and a failure toast
        // shown.
        if (model == null) {
            activity.loadingDialog.dismiss();
            Toast.makeText(activity, "登录失败", Toast.LENGTH_SHORT).show();
            return;
        }

        // The login payload is JSON text inside need_message and is decoded separately from the
        // outer model.
        LoginResult loginResult = JSON.parseObject(model.getNeed_message(),
                LoginResult.class);

        String resultcode = loginResult.resultcode;
        if ("204".equals(resultcode)) {
            Toast.makeText(activity, "密码错误", Toast.LENGTH_LONG).show();
            activity.loadingDialog.dismiss();
        } else if ("205".equals(resultcode)) {
            Toast.makeText(activity, "账号错误", Toast.LENGTH_LONG).show();
            activity.loadingDialog.dismiss();
        } else if ("200".equals(resultcode)) {
            // 让输入法隐藏
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the keyboard through the focused view's window token before the screen is
            // left.
            inputMethodManager.hideSoftInputFromWindow(activity
                    .getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            Toast.makeText(activity, "登录成功", Toast.LENGTH_SHORT).show();
            // 放入账号 密码
            AppPrefs.saveLoginName(activity, activity.usernameEdit
                    .getText().toString());
            AppPrefs.savePassword(activity, activity.passwordEdit
                    .getText().toString());
            // The reply's user info is saved alongside whatever is currently in the two input
            // fields, and the first-login mark is set before routing.
            UserInfo userInfo = loginResult.result;
            AppPrefs.saveUserInfo(activity, userInfo);
            // 标记已经登录过
            AppPrefs.markFirstLogin(activity);
            activity.loadingDialog.dismiss();

            // 按来源跳转页面
            Intent intent = activity.getIntent();
            Bundle bundle = intent.getExtras();
            // DW picks the next step. 1 and 5 just close; 2, 3 and 4 forward to a submit screen; 6
            // opens AnAppointmentActivity with a fresh intent; any other value stays on the login
            // screen. For example, DW 3 retargets the intent to CouponSubmitActivity.
            int source = bundle.getInt("DW");
            switch (source) {
                case 1:
                    activity.finish();
                    break;
                case 2:
                    // setClass rewrites the launching intent itself, so the submit screen receives
                    // every extra this screen was started with.
                    intent.setClass(activity, GroupSubmitActivity.class);
                    activity.startActivityForResult(intent, 0);
                    activity.finish();
                    break;
                case 3:
                    intent.setClass(activity, CouponSubmitActivity.class);
                    activity.startActivityForResult(intent, 0);
                    activity.finish();
                    break;
                case 4:
                    intent.setClass(activity, SingleSubmitActivity.class);
                    activity.startActivityForResult(intent, 0);
                    activity.finish();
                    break;
                case 5:
                    activity.finish();
                    break;
                case 6:
                    Intent appointmentIntent = new Intent();
                    appointmentIntent.setClass(activity,
                            AnAppointmentActivity.class);
                    activity.startActivity(appointmentIntent);
                    activity.finish();
                    break;
                default:
                    break;
            }

        }

    }
}
