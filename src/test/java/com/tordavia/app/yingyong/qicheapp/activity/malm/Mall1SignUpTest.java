/*
 * Covers two forms against the local test server. The first binds a new phone number, and its
 * checks run before any result is set. The second signs up for a car group-buy, whose choices come
 * from popups and whose submit is checked in the sign-ups the server stores. choose() taps a field
 * and then the matching popup entry. openGroup() saves the group id before the activity is built,
 * so the screen loads group 1. The colour test opens the group with the server stopped, to see
 * what is offered before a load.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import appserver.AppServer;
import appserver.TestServer;

import static com.tordavia.app.yingyong.qicheapp.activity.malm.Mall1TestSupport.text;
import static com.tordavia.app.yingyong.qicheapp.activity.malm.Mall1TestSupport.toast;
import static appserver.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 14 (bind a new phone) and job 15 (car group-buy sign-up). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class Mall1SignUpTest {
	AppServer server;

	@Before
	public void startServer() throws Exception {
		server = TestServer.start();
	}

	@After
	public void stopServer() {
		TestServer.stop();
	}

	@Test
	public void bindingChecksBothNumbersAndReturnsThePhone() throws Exception {
		BindingTelphoneActivity activity = Robolectric.buildActivity(BindingTelphoneActivity.class).setup().get();
		EditText phone = (EditText) activity.findViewById(R.id.bbt_newtel_et);
		EditText again = (EditText) activity.findViewById(R.id.bbt_checktel_et);
		View ok = activity.findViewById(R.id.bbt_ok_iv);
		// Each case holds the new number, the confirmation and the expected toast. Empty and
		// mismatched input come first, then three malformed numbers: one with a 154 prefix, one
		// with ten digits and one with a comma.
		String[][] cases = { { "", "", "请输入新手机号码" }, { "13912345678", "", "请确认新手机号码" },
				{ "13912345678", "13912345679", "两次输入不一致" }, { "15412345678", "15412345678", "手机号格式不正确" },
				{ "1391234567", "1391234567", "手机号格式不正确" }, { "18,12345678", "18,12345678", "手机号格式不正确" } };
		for (String[] c : cases) {
			phone.setText(c[0]);
			again.setText(c[1]);
			ok.performClick();
			assertEquals(c[2], toast());
		}
		phone.setText("17712345678");
		again.setText("17712345678");
		ok.performClick();
		// A valid pair sets the number as the result extra.
		assertEquals("17712345678", shadowOf(activity).getResultIntent().getStringExtra("result"));
		phone.setText("18512345678");
		again.setText("18512345678");
		ok.performClick();
		// A second valid pair finishes the screen with result code 2 and the new number.
		assertTrue(activity.isFinishing());
		assertEquals(2, shadowOf(activity).getResultCode());
		assertEquals("18512345678", shadowOf(activity).getResultIntent().getStringExtra("result"));
	}

	CarGroupActivity openGroup() throws Exception {
		AppPrefs.saveTuanId(RuntimeEnvironment.getApplication(), "1");
		return Robolectric.buildActivity(CarGroupActivity.class).setup().get();
	}

	/** Taps the view, then the option with this text in the popup it opens. */
	void choose(View view, String option) {
		view.performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ViewGroup options = (ViewGroup) popup.getContentView();
		// Every child whose gender_tv text matches is clicked, because the colour and payment
		// lists use that id too, and a pick has to close the popup.
		for (int i = 0; i < options.getChildCount(); i++) {
			if (option.equals(text(options.getChildAt(i), R.id.gender_tv))) {
				options.getChildAt(i).performClick();
			}
		}
		assertFalse(popup.isShowing());
	}

	@Test
	public void signUpWithColourPaymentAndGender() throws Exception {
		CarGroupActivity activity = openGroup();
		JSONObject car = server.store.find("car_groups", "1");
		// Waits for the group to load, which shows as non-empty timing text.
		waitUntil(() -> activity.timeView.getText().length() > 0);
		assertEquals(car.getString("startDate") + " 至 " + car.getString("endDate"), activity.timeView.getText().toString());
		assertEquals(car.getString("carName"), activity.carTypeView.getText().toString());
		choose(activity.findViewById(R.id.color_rl), "黑色");
		choose(activity.findViewById(R.id._pay_method_rl), "分期付款");
		choose(activity.findViewById(R.id.xb_tv), "女");
		assertEquals("黑色", activity.colorView.getText().toString());
		assertEquals("女", activity.genderView.getText().toString());
		activity.nameEdit.setText("赵六");
		activity.phoneEdit.setText("13900000006");
		activity.findViewById(R.id.queding).performClick();
		waitUntil(activity::isFinishing);
		assertEquals("团购预约成功！", toast());
		// The sign-up is looked up by the phone number typed. It carries the picked payment,
		// colour and gender and group id 1, and afterwards the group's signNum reads 11.
		JSONObject signup = server.store.where("car_group_signups", "mobilePhone", "13900000006").get(0);
		assertEquals("分期付款", signup.getString("payment"));
		assertEquals("黑色", signup.getString("carColor"));
		assertEquals("女", signup.getString("sex"));
		assertEquals("1", signup.getString("tMalmCarGroupid"));
		assertEquals("11", car.getString("signNum"));
	}

	@Test
	public void signUpNeedsPaymentGenderNameAndPhone() throws Exception {
		CarGroupActivity activity = openGroup();
		View submit = activity.findViewById(R.id.queding);
		// Submitting with nothing set shows that the checks run in the order payment, gender,
		// name, phone, and setting the text directly skips the popups.
		submit.performClick();
		assertEquals("请选择付款方式", toast());
		activity.payMethodView.setText("一次性支付");
		submit.performClick();
		assertEquals("请选择性别", toast());
		activity.genderView.setText("男");
		submit.performClick();
		assertEquals("请填写您的姓名", toast());
		activity.nameEdit.setText("赵六");
		submit.performClick();
		assertEquals("请填写您的联系方式", toast());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void colourIsNotOfferedBeforeTheGroupHasLoaded() throws Exception {
		TestServer.stop();
		CarGroupActivity activity = openGroup();
		View colour = activity.findViewById(R.id.color_rl);
		// Real touch events are used because performClick calls the listener even on a view that
		// is not clickable.
		colour.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		colour.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
		// Waits 300 ms so that a popup that was going to open would have opened.
		long end = System.currentTimeMillis() + 300;
		waitUntil(() -> System.currentTimeMillis() > end);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
		assertFalse(colour.isClickable());
	}
}
