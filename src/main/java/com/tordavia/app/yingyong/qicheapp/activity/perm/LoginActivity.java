/*
 * Login screen that accepts either an account and password or a QQ authorization, and hands both
 * routes to UserApi with the one shared loginCallback. Password login is driven by
 * LoginClickListener. QQ login runs loginTencent; TencentLoginListener then calls fetchQQUserInfo,
 * whose UserInfoRequestListener posts the profile to LoginHandler, which calls loginWithQQ. The
 * package-private fields loadingDialog, usernameEdit, passwordEdit, tencent and handler are the
 * state those helper classes share with the activity. loginCallback is assigned at the end of
 * onCreate, after the click listeners are wired; clicks are handled later on the UI thread, so
 * they see it set.
 */
package com.tordavia.app.yingyong.qicheapp.activity.perm;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.tauth.Tencent;
import com.tordavia.app.yingyong.qicheapp.BaseActivity;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.api.UserApi;
import com.tordavia.app.yingyong.qicheapp.bean.QQSimple;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity {

    EditText usernameEdit;

    EditText passwordEdit;

    /**
     * 登陆
     */
    private Button loginButton;

    /**
     * 忘记密码
     */
    private TextView forgetPasswordText;

    /**
     * 腾讯登陆
     */
    private ImageView tencentButton;

    Tencent tencent;

    private TextView registerText;

    private TextView titleText;

    /**
     * Created during field initialization, so it is bound to the looper of the thread constructing
     * the activity. It receives the QQ profile from UserInfoRequestListener and runs loginWithQQ
     * there.
     */
    Handler handler = new LoginHandler(this);

    /**
     * Shared by password and QQ login. Both UserApi calls report to this one callback, which reads
     * the server reply and routes the user.
     */
    HttpCallback loginCallback;

    /** 登陆中 */
    Dialog loadingDialog;

    /**
     * 初始化页面按钮控件
     */
    private void initViews() {
        usernameEdit = (EditText) findViewById(R.id.main_login_username_et);
        passwordEdit = (EditText) findViewById(R.id.main_login_password_et);
        // Prefills both fields from the values LoginResultCallback saved after the last successful
        // login.
        usernameEdit.setText(AppPrefs.getLoginName(this));
        passwordEdit.setText(AppPrefs.getPassword(this));
        // 登录
        loginButton = (Button) findViewById(R.id.main_login_loginbutton);
        // 忘记密码
        forgetPasswordText = (TextView) findViewById(R.id.main_login_forgetpassword);
        // 腾讯登陆
        tencentButton = (ImageView) findViewById(R.id.main_login_tengxunimagebutton);
        // 注 册
        registerText = (TextView) findViewById(R.id.main_login_regist);

        // One listener serves all four controls and tells them apart by view id.
        LoginClickListener clickListener = new LoginClickListener(this);
        loginButton.setOnClickListener(clickListener);
        tencentButton.setOnClickListener(clickListener);
        forgetPasswordText.setOnClickListener(clickListener);
        registerText.setOnClickListener(clickListener);

    }

    /**
     * 腾讯登陆
     */
    final void loginTencent() {
        // Each call replaces the tencent field with a new instance. fetchQQUserInfo reads that
        // field for the session, and LoginHandler reads it for the open id.
        tencent = Tencent.createInstance("YOUR_TENCENT_APP_ID", this);
        // With no valid session, QQ authorization starts, and TencentLoginListener continues with
        // fetchQQUserInfo when it completes.
        if (!tencent.isSessionValid()) {
            System.out.println("mTencent.login(LoginActivity.this);");
            TencentLoginListener listener = new TencentLoginListener(this);
            tencent.login(this, "get_simple_userinfo,add_topic", listener);
        } else {
            // An existing session is logged out before fetchQQUserInfo is called.
            tencent.logout(this);
            System.out.println("mTencent.logout(LoginActivity.this);");
            fetchQQUserInfo();
        }

    }

    /**
     * Requests the simple QQ profile when a valid session exists; otherwise it falls back to
     * loginTencent, which starts authorization first.
     */
    final void fetchQQUserInfo() {
        if (tencent != null && tencent.isSessionValid()) {
            UserInfoRequestListener listener = new UserInfoRequestListener(this);
            tencent.requestAsync("user/get_simple_userinfo", null, "GET", listener, null);
        } else {
            loginTencent();
        }
    }

    /**
     * QQ登陆请求
     */
    public void loginWithQQ(String openId, QQSimple qqSimple) {

        // Flags in preferences that this login came through a third party, before the server
        // request is sent.
        AppPrefs.markLoggedInByThirdWay(this);

        UserApi userApi = new UserApi();
        ReqParam param = new ReqParam();
        // The server receives the QQ nickname, open id, gender and the figureurl_qq_1 avatar under
        // these parameter names.
        param.addParam("nickname", qqSimple.nickname);
        param.addParam("QQ", openId);
        param.addParam("gender", qqSimple.gender);
        param.addParam("touxiang", qqSimple.figureurl_qq_1);
        userApi.loginWithQq(getApplicationContext(), param, loginCallback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results without data are ignored. Request codes 0 and 1 both pass the returned data on
        // as RESULT_OK and close the login screen.
        if (data != null) {
            switch (requestCode) {
                case 0:
                    setResult(RESULT_OK, data);
                    finish();
                    break;
                case 1:
                    setResult(RESULT_OK, data);
                    finish();
                    break;
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.perm_login);
        // Moves initial focus to the title instead of one of the input fields.
        titleText = (TextView) findViewById(R.id.title_tv);
        titleText.setFocusable(true);
        titleText.setFocusableInTouchMode(true);
        titleText.requestFocus();
        initViews();

        loginCallback = new LoginResultCallback(this);


    }

}
