/*
 * Drives the login screen, the password-change form and the personal-details form in Robolectric
 * against a test server started before each test, checking toasts, whether the activity finished,
 * the saved preferences and the rows the server stores. Each test builds its activity, fills the
 * fields and clicks the buttons. Refusals caught on the form are asserted at once. Outcomes that
 * depend on a server reply are awaited with waitFor before asserting. Login tests go through
 * openLogin and login. The other tests first seed preferences with loggedInAs, so the screens see
 * a logged-in user without any server request. tearDown stops the server and clears the two system
 * properties the third-party sign-in test sets, so they never carry into another test.
 */
package com.tordavia.app.yingyong.qicheapp.activity.perm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.activity.malm.pay.SingleSubmitActivity;
import com.tordavia.app.yingyong.qicheapp.bean.Commodity;
import com.tordavia.app.yingyong.qicheapp.bean.UserInfo;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServer;
import appserver.TestServer;

import static appserver.TestServer.waitFor;

/** LoginActivity (reached with DW), password change and personal details. */
@RunWith(RobolectricTestRunner.class)
public class LoginPermTest {
	/**
	 * Handle returned by TestServer.start; tests read its store to see what the requests wrote.
	 */
	AppServer server;
	/**
	 * Application context shared by the AppPrefs calls and by the intents openLogin builds.
	 */
	Context context = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
	}

	@After
	public void tearDown() {
		TestServer.stop();
		System.clearProperty("qicheapp.qq.openid");
		System.clearProperty("qicheapp.qq.nickname");
	}

	/**
	 * Waits via waitFor until the latest toast's text equals the given text; only the most recent
	 * toast is compared, so an earlier toast with the same text does not satisfy it.
	 */
	static void waitForToast(String text) throws InterruptedException {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/**
	 * Runs the full create, start and resume setup with the caller's extras; setClass points the
	 * passed intent at LoginActivity, so callers only supply extras such as DW.
	 */
	LoginActivity openLogin(Intent intent) {
		LoginActivity activity = Robolectric
				.buildActivity(LoginActivity.class, intent.setClass(context, LoginActivity.class)).setup().get();
		// the title takes the focus in onCreate; Robolectric reports a focus only when told
		shadowOf(activity).setCurrentFocus(activity.findViewById(R.id.title_tv));
		return activity;
	}

	/**
	 * Fills both fields and clicks the login button without waiting, so each caller decides
	 * whether to assert at once or to wait for the server's answer.
	 */
	void login(LoginActivity activity, String name, String password) {
		activity.usernameEdit.setText(name);
		activity.passwordEdit.setText(password);
		activity.findViewById(R.id.main_login_loginbutton).performClick();
	}

	/**
	 * Seeds preferences as if a login had happened: the login name, a UserInfo carrying only the
	 * id, and the first-login mark.
	 */
	void loggedInAs(String id, String name) {
		UserInfo user = new UserInfo();
		user.setId(id);
		AppPrefs.saveLoginName(context, name);
		AppPrefs.saveUserInfo(context, user);
		AppPrefs.markFirstLogin(context);
	}

	@Test
	public void loginGoesOnWhereDwSays() throws Exception {
		// With DW 5 the activity is expected simply to finish after a successful login, leaving
		// the server's id for that account as the saved user id.
		LoginActivity reply = openLogin(new Intent().putExtra("DW", 5));
		login(reply, "zhangsan", "123456");
		waitFor(reply::isFinishing);
		assertEquals("1", AppPrefs.getUserId(context));
		assertEquals("DARLING", AppPrefs.getFirstLogin(context));

		Commodity commodity = new Commodity();
		// With DW 4 and a commodity extra, the login must start SingleSubmitActivity and pass the
		// info extra on to it.
		LoginActivity buy = openLogin(new Intent().putExtra("DW", 4).putExtra("info", commodity));
		login(buy, "lisi", "654321");
		waitFor(buy::isFinishing);
		Intent next = shadowOf(buy).getNextStartedActivity();
		assertEquals(SingleSubmitActivity.class.getName(), next.getComponent().getClassName());
		assertNotNull(next.getSerializableExtra("info"));
		// The second login overwrites the saved user id, so both logins wrote through the same
		// preferences.
		assertEquals("2", AppPrefs.getUserId(context));
	}

	@Test
	public void refusedLoginStaysOnTheForm() throws Exception {
		LoginActivity activity = openLogin(new Intent().putExtra("DW", 1));
		// A five-character password is refused on the form, so the toast is read immediately; the
		// longer wrong password and the unknown name need the server, so their toasts are awaited.
		login(activity, "zhangsan", "12345");
		assertEquals("密码不能小于6位", ShadowToast.getTextOfLatestToast());
		login(activity, "zhangsan", "1234567");
		waitForToast("密码错误");
		login(activity, "nobody", "123456");
		waitForToast("账号错误");
		// Checked after three refusals: none of them finished the screen or wrote a first-login
		// mark.
		assertFalse(activity.isFinishing());
		assertEquals("", AppPrefs.getFirstLogin(context));
	}

	@Test
	public void qqSignInOnlyForTheNamedAccount() throws Exception {
		LoginActivity activity = openLogin(new Intent().putExtra("DW", 1));
		activity.findViewById(R.id.main_login_tengxunimagebutton).performClick();
		// Without the system properties the click must not finish the activity; the short sleep
		// and the main-looper idle give any late reply a chance to arrive before this is asserted.
		Thread.sleep(200);
		ShadowLooper.idleMainLooper();
		assertFalse(activity.isFinishing());

		// The properties supply the account the sign-in reports. With them set, the click finishes
		// the activity, and the server creates a user row whose QQ column holds the openid.
		System.setProperty("qicheapp.qq.openid", "qq-openid-new");
		System.setProperty("qicheapp.qq.nickname", "新朋友");
		activity.findViewById(R.id.main_login_tengxunimagebutton).performClick();
		waitFor(activity::isFinishing);
		JSONObject user = server.store.where("users", "QQ", "qq-openid-new").get(0);
		assertEquals("新朋友", user.getString("nickname"));
		assertEquals(user.getString("id"), AppPrefs.getUserId(context));
		assertTrue(AppPrefs.isLoginByThirdWay(context));
	}

	/**
	 * Builds a fresh UsersetActivity on each call, fills the three fields and clicks ok, so each
	 * refusal case starts from an untouched form.
	 */
	UsersetActivity openPasswordChange(String old, String password, String confirm) {
		UsersetActivity activity = Robolectric.setupActivity(UsersetActivity.class);
		activity.oldPasswordEdit.setText(old);
		activity.newPasswordEdit.setText(password);
		activity.confirmPasswordEdit.setText(confirm);
		activity.findViewById(R.id.ok_bt).performClick();
		return activity;
	}

	@Test
	public void passwordChangeChecksTheOldPassword() throws Exception {
		loggedInAs("1", "zhangsan");
		// The old password matches the seeded row for id 1, so the server accepts the change and
		// stores the new password.
		UsersetActivity activity = openPasswordChange("123456", "abcdefg", "abcdefg");
		waitFor(activity::isFinishing);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		assertEquals("abcdefg", server.store.find("users", "1").getString("password"));
	}

	@Test
	public void passwordChangeRefusals() throws Exception {
		loggedInAs("1", "zhangsan");
		// Each case below fails a different check on the form: empty old password, empty new
		// password, empty confirmation, a three-character password, then a mismatch. Their toasts
		// are therefore read without waiting.
		openPasswordChange("", "abcdefg", "abcdefg");
		assertEquals("请输入旧密码", ShadowToast.getTextOfLatestToast());
		openPasswordChange("123456", "", "");
		assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
		openPasswordChange("123456", "abcdefg", "");
		assertEquals("请确认新密码", ShadowToast.getTextOfLatestToast());
		openPasswordChange("123456", "abc", "abc");
		assertEquals("密码长度 6~16", ShadowToast.getTextOfLatestToast());
		openPasswordChange("123456", "abcdefg", "abcdefh");
		assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
		// Only a wrong old password reaches the server; its refusal keeps the screen open and
		// leaves the stored password at its seeded value.
		UsersetActivity wrong = openPasswordChange("000000", "abcdefg", "abcdefg");
		waitForToast("旧密码错误");
		assertFalse(wrong.isFinishing());
		assertEquals("123456", server.store.find("users", "1").getString("password"));
	}

	@Test
	public void detailsAreEditedAndSaved() throws Exception {
		loggedInAs("2", "lisi");
		// The details screen is reached as a user reaches it, through the arrow on the settings
		// screen, and is built from the intent that click started.
		UsersetActivity userset = Robolectric.setupActivity(UsersetActivity.class);
		userset.findViewById(R.id.to_detail_iv).performClick();
		Intent detail = shadowOf(userset).getNextStartedActivity();
		UsersetDetailActivity activity = Robolectric.buildActivity(UsersetDetailActivity.class, detail).setup().get();
		assertEquals("lisi", ((TextView) activity.findViewById(R.id.zh_tv)).getText().toString());

		// The gender row opens a popup; clicking its second option must set the gender text and
		// close the popup.
		activity.findViewById(R.id.xb_ll).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ViewGroup options = (ViewGroup) popup.getContentView();
		options.getChildAt(1).findViewById(R.id.gender_ll).performClick();
		assertEquals("女", activity.genderText.getText().toString());
		assertFalse(popup.isShowing());

		// The date wheel is confirmed without scrolling, so only the date's format is checked, not
		// its value; idling the looper lets the confirm handler run.
		activity.findViewById(R.id.sr_ll).performClick();
		Dialog wheel = ShadowDialog.getLatestDialog();
		wheel.findViewById(R.id.cal_wheel_ok_tv).performClick();
		ShadowLooper.idleMainLooper();
		String birthday = activity.birthdayText.getText().toString();
		assertTrue(birthday, birthday.matches("\\d{4}-\\d{1,2}-\\d{1,2}"));
		activity.findViewById(R.id.sr_ll).performClick();
		ShadowDialog.getLatestDialog().cancel(); // back leaves the birthday as it was
		ShadowLooper.idleMainLooper();
		assertEquals(birthday, activity.birthdayText.getText().toString());

		((EditText) activity.findViewById(R.id.nc_et)).setText("小李");
		((EditText) activity.findViewById(R.id.yx_et)).setText("lisi@example.com");
		// After saving, the server row must hold the edited nickname, gender, birthday and email
		// alongside the seeded real name and phone.
		activity.findViewById(R.id.ok_iv).performClick();
		waitFor(activity::isFinishing);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		JSONObject user = server.store.find("users", "2");
		assertEquals("小李", user.getString("nickname"));
		assertEquals("女", user.getString("gender"));
		assertEquals(birthday, user.getString("birthday"));
		assertEquals("lisi@example.com", user.getString("email"));
		assertEquals("李四", user.getString("realName")); // left empty, so kept
		assertEquals("13800000002", user.getString("phone"));
	}
}
