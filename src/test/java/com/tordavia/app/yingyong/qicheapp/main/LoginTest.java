/*
 * Tests LoginFragment in the menu of a MainActivity opened before each test, against a fresh
 * TestServer. login fills both fields and taps the button without waiting. Checks that run only on
 * the phone are asserted at once, and checks that need a server reply wait for their toast. Shows
 * what a successful login stores in AppPrefs and that every refused login leaves the form in
 * place.
 */
package com.tordavia.app.yingyong.qicheapp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.tordavia.app.yingyong.qicheapp.MainActivity;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

import appserver.TestServer;

import static appserver.TestServer.waitFor;

/** Logging in from the menu's login form (LoginFragment). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	MainActivity activity;

	@Before
	public void setUp() throws Exception {
		// Started before the activity is built, so any request made while it is created already
		// has a server to reach.
		TestServer.start();
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.findViewById(R.id.set_image).performClick(); // opens the menu
		// the title takes the focus in onCreateView; Robolectric reports a focus only when told
		shadowOf(activity).setCurrentFocus(activity.findViewById(R.id.title_tv));
	}

	@After
	public void tearDown() {
		TestServer.stop();
		// These properties select the account for the third-party sign-in. Clearing them keeps one
		// test's values out of later tests in the same JVM.
		System.clearProperty("qicheapp.qq.openid");
		System.clearProperty("qicheapp.qq.nickname");
	}

	Fragment menuFragment() {
		return activity.getSupportFragmentManager().findFragmentById(R.id.user_frame);
	}

	void login(String name, String password) {
		((EditText) activity.findViewById(R.id.main_login_username_et)).setText(name);
		((EditText) activity.findViewById(R.id.main_login_password_et)).setText(password);
		activity.findViewById(R.id.main_login_loginbutton).performClick();
	}

	/**
	 * Static so that LoginAccountTest can also wait for its upload toast.
	 */
	static void waitForToast(String text) throws InterruptedException {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void loginSwitchesTheMenuToMyAccount() throws Exception {
		assertTrue(menuFragment() instanceof LoginFragment);
		login("zhangsan", "123456");
		waitFor(() -> menuFragment() instanceof MyMallFragment);
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		assertEquals("1", AppPrefs.getUserId(activity));
		// A successful login saves the user id, the first-login mark "DARLING", and the name and
		// password that were typed.
		assertEquals("DARLING", AppPrefs.getFirstLogin(activity));
		assertEquals("zhangsan", AppPrefs.getLoginName(activity));
		assertEquals("123456", AppPrefs.getPassword(activity));
	}

	@Test
	public void refusedLoginsKeepTheLoginForm() throws Exception {
		login("", "123456");
		// These three refusals are asserted without waiting, so they happen before any request is
		// sent. A password needs at least 6 characters.
		assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
		login("zhangsan", "");
		assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
		login("zhangsan", "12345");
		assertEquals("密码不能小于6位", ShadowToast.getTextOfLatestToast());
		login("zhangsan", "1234567");
		// A wrong password and an unknown account are refused only by the server's reply, so the
		// test waits for each toast.
		waitForToast("密码错误");
		login("nobody", "123456");
		waitForToast("账号错误");
		TestServer.stop();
		login("zhangsan", "123456");
		waitForToast("登录失败");
		assertTrue(menuFragment() instanceof LoginFragment);
		// No refused attempt sets the first-login mark.
		assertEquals("", AppPrefs.getFirstLogin(activity));
	}

	@Test
	public void qqSignInLogsInTheNamedAccount() throws Exception {
		activity.findViewById(R.id.main_login_tengxunimagebutton).performClick();
		// Without the properties the sign-in ends with no account. The test sleeps, then idles, to
		// let that finish before checking that the menu did not switch.
		Thread.sleep(200);
		ShadowLooper.idleMainLooper();
		assertTrue("cancelled without an account", menuFragment() instanceof LoginFragment);

		System.setProperty("qicheapp.qq.openid", "qq-openid-wangwu");
		System.setProperty("qicheapp.qq.nickname", "王先生");
		activity.findViewById(R.id.main_login_tengxunimagebutton).performClick();
		waitFor(() -> menuFragment() instanceof MyMallFragment);
		// With the properties set, the sign-in logs in user "3" and marks the login as a
		// third-party one.
		assertEquals("3", AppPrefs.getUserId(activity));
		assertTrue(AppPrefs.isLoginByThirdWay(activity));
	}

	@Test
	public void clearForgetsTheSavedAccount() {
		AppPrefs.saveLoginName(activity, "zhangsan");
		((EditText) activity.findViewById(R.id.main_login_username_et)).setText("zhangsan");
		activity.findViewById(R.id.clear_iv).performClick();
		assertEquals("", ((EditText) activity.findViewById(R.id.main_login_username_et)).getText().toString());
		// The clear icon empties the name field and also forgets the saved login name.
		assertEquals("", AppPrefs.getLoginName(activity));
	}
}
