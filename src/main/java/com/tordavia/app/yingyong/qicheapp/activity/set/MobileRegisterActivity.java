/*
 * Mobile sign-up screen built the same way as the password finder. onCreate draws a four-digit
 * code, finds the phone, code and password fields, and passes the activity to the send and submit
 * listeners. Those listeners can read the package-visible fields and receive server replies
 * through sendCallback and verifyCallback.
 */
package com.tordavia.app.yingyong.qicheapp.activity.set;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import com.tordavia.app.yingyong.qicheapp.BaseActivity;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

import java.util.Random;

/**
 * 手机注册：发送短信验证码，验证后注册
 */
public class MobileRegisterActivity extends BaseActivity {

	/** 发送验证码时的手机号 */
	String phone;

	EditText phoneEditText, codeEditText, passwordEditText;

	/** 本机生成的4位验证码 */
	String verifyCode;

	boolean canSend = true;

	HttpCallback sendCallback = new MobileRegisterSendResultCallback(this);

	HttpCallback verifyCallback = new MobileRegisterResultCallback(this);

	Dialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_mobile_register);
		// The range is 1000..9999. A new code is drawn each time onCreate runs, for instance when
		// the activity is recreated, so a code drawn earlier no longer matches verifyCode.
		verifyCode = String.valueOf(1000 + new Random().nextInt(9000));
		phoneEditText = (EditText) findViewById(R.id.register_phone_et);
		codeEditText = (EditText) findViewById(R.id.register_code_et);
		passwordEditText = (EditText) findViewById(R.id.register_password_et);
		findViewById(R.id.register_send_bt).setOnClickListener(new MobileRegisterSendCodeListener(this));
		findViewById(R.id.register_submit_bt).setOnClickListener(new MobileRegisterSubmitListener(this));
	}
}
