/*
 * Screen for recovering a password by phone. onCreate draws a fresh code once for each screen
 * instance, finds the phone and code fields, and passes the activity itself to the send, submit
 * and back listeners. Those listeners can reach its package-visible fields (phone, verifyCode,
 * canSend, dialog), and server replies come back through sendCallback and resetCallback.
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
 * 找回密码：发送短信验证码，验证后由服务器把新密码发到手机
 */
public class FindPasswordActivity extends BaseActivity {

	/** 发送验证码时的手机号 */
	String phone;

	EditText phoneEditText, codeEditText;

	/** 本机生成的4位验证码 */
	String verifyCode;

	boolean canSend = true;

	HttpCallback sendCallback = new FindPasswordSendResultCallback(this);

	HttpCallback resetCallback = new FindPasswordResetCallback(this);

	Dialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_find_password);
		// 1000 + nextInt(9000) spans 1000..9999, so the code always has four digits with no
		// leading zero. For example, nextInt returning 0 gives "1000" and returning 8999 gives
		// "9999".
		verifyCode = String.valueOf(1000 + new Random().nextInt(9000));
		phoneEditText = (EditText) findViewById(R.id.find_phone_et);
		codeEditText = (EditText) findViewById(R.id.find_code_et);
		findViewById(R.id.find_send_bt).setOnClickListener(new FindPasswordSendCodeListener(this));
		findViewById(R.id.find_submit_bt).setOnClickListener(new FindPasswordVerifyListener(this));
		findViewById(R.id.find_back_iv).setOnClickListener(new FindPasswordBackListener(this));
	}
}
