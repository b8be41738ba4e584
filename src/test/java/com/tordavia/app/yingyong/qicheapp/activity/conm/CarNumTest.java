/*
 * Tests the plate-number screen for user 1, whose saved plate the server returns as "3_2_12345".
 * The first test checks that the spinners and text fields are restored, that the plate spinners
 * have room for their text, and that an edit is saved to the server's car_autos row. The second
 * test covers the checks made before anything is sent, and the server's refusal when nobody is
 * logged in.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tordavia.app.yingyong.qicheapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServer;
import appserver.TestServer;

import static com.tordavia.app.yingyong.qicheapp.activity.conm.CarTestSupport.idle;
import static com.tordavia.app.yingyong.qicheapp.activity.conm.CarTestSupport.login;
import static appserver.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J2: the plate, engine and frame numbers are restored and saved. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CarNumTest {
	AppServer server;

	@Before
	public void startServer() throws Exception {
		server = TestServer.start();
	}

	@After
	public void stopServer() {
		TestServer.stop();
	}

	/**
	 * The plate field fills only after the server replies, so non-empty text shows that loading
	 * has finished.
	 */
	CarNumActivity open() throws Exception {
		CarNumActivity activity = Robolectric.buildActivity(CarNumActivity.class).setup().get();
		waitUntil(() -> activity.carNumEdit.getText().length() > 0);
		return activity;
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void savedPlateIsRestoredAndAChangeIsSaved() throws Exception {
		login("1");
		CarNumActivity activity = open();
		// "3_2_12345": 晋, its third letter C, number 12345
		assertEquals("晋", ((Spinner) activity.findViewById(R.id.sp_card1)).getSelectedItem());
		assertEquals("C", ((Spinner) activity.findViewById(R.id.sp_card2)).getSelectedItem());
		// The province spinner is restored from the same saved data, here 山西.
		assertEquals("山西", ((Spinner) activity.findViewById(R.id.sp_insurance)).getSelectedItem());
		for (int id : new int[] {R.id.sp_card1, R.id.sp_card2}) {
			TextView shown = (TextView) ((Spinner) activity.findViewById(id)).getSelectedView();
			// Room is the view width minus its left and right padding. The measured text must fit
			// inside it, or the selected item would be clipped.
			int room = shown.getWidth() - shown.getTotalPaddingLeft() - shown.getTotalPaddingRight();
			assertTrue(shown.getText() + " has no room", room >= shown.getPaint().measureText(shown.getText().toString()));
		}
		assertEquals("E1234567", ((EditText) activity.findViewById(R.id.et_fadongjihao)).getText().toString());

		((EditText) activity.findViewById(R.id.et_car_num)).setText("54321");
		((EditText) activity.findViewById(R.id.et_chejiahao)).setText("");
		activity.findViewById(R.id.queding).performClick();
		// A successful save closes the screen, so waiting for isFinishing waits for the reply.
		waitUntil(activity::isFinishing);
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
		JSONObject car = server.store.where("car_autos", "userid", "1").get(0);
		// Only the number part changes: "3_2_12345" becomes "3_2_54321", and city_id keeps the
		// first part, "3".
		assertEquals("3_2_54321", car.getString("plate"));
		assertEquals("3", car.getString("city_id"));
		assertEquals("", car.getString("frame_number"));
	}

	@Test
	public void numberIsCheckedBeforeSendingAndARefusalShowsTheReason() throws Exception {
		login("1");
		CarNumActivity activity = open();
		EditText number = (EditText) activity.findViewById(R.id.et_car_num);
		// A blank value and the four-character "1234" are both rejected on the spot. Their toasts
		// are checked without waiting, so no request is involved.
		number.setText(" ");
		activity.findViewById(R.id.queding).performClick();
		assertEquals("请输入车牌号码", ShadowToast.getTextOfLatestToast());
		number.setText("1234");
		activity.findViewById(R.id.queding).performClick();
		assertEquals("车牌号码不正确", ShadowToast.getTextOfLatestToast());

		// Logging out means the next valid plate passes the local checks but is refused.
		login("");
		// 浙, at index 10, takes the same five characters
		((Spinner) activity.findViewById(R.id.sp_card1)).setSelection(10);
		// Runs the looper so the spinner's selection callback takes effect before the number is
		// entered.
		idle();
		number.setText("12345");
		activity.findViewById(R.id.queding).performClick();
		waitUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		// On a refusal the screen stays open, so the user can log in and retry.
		assertFalse(activity.isFinishing());
	}
}
