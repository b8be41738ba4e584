/*
 * Tests the owner-profile screen. With user 1 logged in, the stored profile is loaded into the
 * form, the gender is changed through a popup and the name and licence type are edited before
 * saving, and the saved server row is then checked. Without a login, nothing is loaded, and both a
 * normal reply and an empty reply end in the same failure toast with the screen left open.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServer;
import appserver.TestServer;

import static com.tordavia.app.yingyong.qicheapp.activity.conm.CarTestSupport.login;
import static appserver.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** J1: the owner's profile is loaded, edited and saved. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CarOwnerTest {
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
	public void profileIsShownEditedAndSaved() throws Exception {
		login("1");
		CarOnwerActivity activity = Robolectric.buildActivity(CarOnwerActivity.class).setup().get();
		EditText name = (EditText) activity.findViewById(R.id.et_car_name);
		// The name is filled only when the profile reply arrives, so non-empty text marks the end
		// of loading.
		waitUntil(() -> name.getText().length() > 0);
		assertEquals("张三", name.getText().toString());
		assertEquals("13800000001", ((EditText) activity.findViewById(R.id.et_owner_tel)).getText().toString());
		// The stored licence type is restored as spinner position 5.
		assertEquals(5, ((Spinner) activity.findViewById(R.id.sp_card)).getSelectedItemPosition());

		activity.findViewById(R.id.xb_ll).performClick();
		// The gender choice opens as a popup window, and the shadow application keeps the latest
		// one so the test can reach its content.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		((LinearLayout) popup.getContentView()).getChildAt(1).findViewById(R.id.gender_ll).performClick();
		assertEquals("女", ((TextView) activity.findViewById(R.id.xb_tv)).getText().toString());
		name.setText("李四");
		((Spinner) activity.findViewById(R.id.sp_card)).setSelection(2);
		activity.findViewById(R.id.queding).performClick();
		// The screen finishes only after a successful save, so this waits for the reply.
		waitUntil(activity::isFinishing);

		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
		JSONObject row = server.store.where("car_owners", "userid", "1").get(0);
		assertEquals("李四", row.getString("name"));
		assertEquals("女", row.getString("sex"));
		assertEquals("2", row.getString("license_type"));
	}

	@Test
	public void withoutLoginNothingIsShownAndSavingFails() throws Exception {
		// An empty user id means no profile is requested, so the name field stays empty and saving
		// fails.
		login("");
		CarOnwerActivity activity = Robolectric.buildActivity(CarOnwerActivity.class).setup().get();
		activity.findViewById(R.id.queding).performClick();
		waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("提交失败", ShadowToast.getTextOfLatestToast());
		assertEquals("", ((EditText) activity.findViewById(R.id.et_car_name)).getText().toString());
		assertFalse(activity.isFinishing());

		// an empty reply fails the same way
		server.on("appCarOwnerInfo_sendCarOwnerInfo", req -> "");
		activity.findViewById(R.id.queding).performClick();
		// The text of the second toast matches the first, so the wait counts toasts to be sure the
		// new reply has arrived.
		waitUntil(() -> ShadowToast.shownToastCount() == 2);
		assertEquals("提交失败", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
	}
}
