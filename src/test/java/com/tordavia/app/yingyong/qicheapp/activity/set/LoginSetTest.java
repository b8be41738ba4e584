/*
 * Exercises mobile registration and password recovery, both opened through links on the login
 * screen, against a test server whose store records every SMS it sends. register and findPassword
 * walk the whole flow: enter the phone, request a code, wait for the sent toast, copy the code
 * from the last stored SMS and submit. Tests then check the toast, whether the activity finished,
 * and the user rows. The refusal tests reuse one activity and change its fields to reach each
 * check in turn.
 */
package com.tordavia.app.yingyong.qicheapp.activity.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.activity.perm.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import appserver.AppServer;
import appserver.TestServer;

import static appserver.TestServer.waitFor;

/** Register by mobile and find password, both reached from the login form. */
@RunWith(RobolectricTestRunner.class)
public class LoginSetTest {
	AppServer server;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
	}

	@After
	public void tearDown() {
		TestServer.stop();
	}

	static void waitForToast(String text) throws InterruptedException {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** The screen the login form's link opens. */
	Intent fromLogin(int link) {
		// Builds a login screen with DW 1, clicks the given link and returns the intent that click
		// started, so the target screen opens with whatever extras the login screen adds.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("DW", 1)).setup().get();
		login.findViewById(link).performClick();
		return shadowOf(login).getNextStartedActivity();
	}

	/** The last SMS the server sent to mobile, waiting for it. */
	String sms(String mobile) throws InterruptedException {
		// The SMS row is written only after the server handles the send, so this waits until at
		// least one exists; when several exist, the last one holds the latest code.
		waitFor(() -> !server.store.where("user_sms", "mobile", mobile).isEmpty());
		List<JSONObject> sent = server.store.where("user_sms", "mobile", mobile);
		return sent.get(sent.size() - 1).getString("content");
	}

	MobileRegisterActivity register(String phone, String password) throws InterruptedException {
		MobileRegisterActivity activity = Robolectric
				.buildActivity(MobileRegisterActivity.class, fromLogin(R.id.main_login_regist)).setup().get();
		activity.phoneEditText.setText(phone);
		activity.findViewById(R.id.register_send_bt).performClick();
		waitForToast("验证码已发送");
		activity.codeEditText.setText(sms(phone));
		activity.passwordEditText.setText(password);
		// The submit result is not awaited here, because callers expect different outcomes from
		// the server.
		activity.findViewById(R.id.register_submit_bt).performClick();
		return activity;
	}

	@Test
	public void registerWithTheSmsCode() throws Exception {
		MobileRegisterActivity activity = register("13900000009", "abcdef");
		waitFor(activity::isFinishing);
		assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
		// The registered phone becomes the username of the new user row.
		JSONObject user = server.store.where("users", "username", "13900000009").get(0);
		assertEquals("abcdef", user.getString("password"));
	}

	@Test
	public void registerRefusals() throws Exception {
		// This phone already belongs to a seeded account, so the server refuses it and the screen
		// stays open.
		MobileRegisterActivity taken = register("13800000001", "abcdef");
		waitForToast("用户名已存在");
		assertFalse(taken.isFinishing());

		MobileRegisterActivity activity = register("13900000008", "abc");
		assertEquals("密码最小长度为6", ShadowToast.getTextOfLatestToast());
		activity.passwordEditText.setText("abcdef");
		// Types a code sure to differ from the one sent: 1111 if the sent code is 0000, otherwise
		// 0000. The comparison happens on the form, so its toast is immediate.
		activity.codeEditText.setText("0000".equals(activity.verifyCode) ? "1111" : "0000");
		activity.findViewById(R.id.register_submit_bt).performClick();
		assertEquals("验证码输入不正确", ShadowToast.getTextOfLatestToast());
		activity.codeEditText.setText(activity.verifyCode);
		// Changing the phone after the code was sent is refused even with the right code, so a
		// code only counts for the number it went to.
		activity.phoneEditText.setText("13900000007");
		activity.findViewById(R.id.register_submit_bt).performClick();
		assertEquals("已经修改手机号码，请重新发送验证码", ShadowToast.getTextOfLatestToast());
		// The sleep and idle let any stray request finish before checking that no account was
		// created for the first phone.
		Thread.sleep(200);
		ShadowLooper.idleMainLooper();
		assertTrue(server.store.where("users", "telephone", "13900000008").isEmpty());

		// Replacing the send handler with one that returns an empty reply makes the next send end
		// in the network-error toast.
		server.on("appUser_sendsms", req -> "");
		activity.findViewById(R.id.register_send_bt).performClick();
		waitForToast("网络出错");
	}

	FindPasswordActivity findPassword(String phone) throws InterruptedException {
		FindPasswordActivity activity = Robolectric
				.buildActivity(FindPasswordActivity.class, fromLogin(R.id.main_login_forgetpassword)).setup().get();
		activity.phoneEditText.setText(phone);
		activity.findViewById(R.id.find_send_bt).performClick();
		waitForToast("验证码已发送");
		activity.codeEditText.setText(sms(phone));
		activity.findViewById(R.id.find_submit_bt).performClick();
		return activity;
	}

	@Test
	public void findPasswordSendsANewOne() throws Exception {
		// Recovery for a seeded phone: the server replaces the password and texts it, so the last
		// SMS must be the fixed prefix followed by the newly stored password.
		FindPasswordActivity activity = findPassword("13800000002");
		waitFor(activity::isFinishing);
		assertEquals("修改成功，请查询短信", ShadowToast.getTextOfLatestToast());
		assertEquals("您的新密码是" + server.store.find("users", "2").getString("password"), sms("13800000002"));
	}

	@Test
	public void findPasswordRefusals() throws Exception {
		// An unknown number still receives a code, but the server refuses the change, and the
		// screen stays open.
		FindPasswordActivity unknown = findPassword("13911111111");
		waitForToast("修改失败");
		assertFalse(unknown.isFinishing());

		// The same wrong-code trick as in registration: the check runs on the form and still
		// applies on this activity after the server's refusal.
		unknown.codeEditText.setText("0000".equals(unknown.verifyCode) ? "1111" : "0000");
		unknown.findViewById(R.id.find_submit_bt).performClick();
		assertEquals("验证码输入不正确", ShadowToast.getTextOfLatestToast());
	}
}
