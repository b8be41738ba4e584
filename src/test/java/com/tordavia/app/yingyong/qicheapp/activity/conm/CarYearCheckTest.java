/*
 * Checks CarYearCheckActivity against the test server, with user "1" logged in before each test.
 * One test lets the screen show the date the server holds and confirms it. The other seeds a date
 * through SharedPrefUtil and checks that this date, not the server's, is shown, survives a
 * cancelled picker and is sent.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;
import com.tordavia.app.yingyong.qicheapp.util.SharedPrefUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServer;
import appserver.TestServer;

import static com.tordavia.app.yingyong.qicheapp.activity.conm.CarTestSupport.idle;
import static com.tordavia.app.yingyong.qicheapp.activity.conm.CarTestSupport.login;
import static appserver.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;

/** J6: the yearly check date shown is the date sent. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CarYearCheckTest {
	AppServer server;

	@Before
	public void startServer() throws Exception {
		server = TestServer.start();
		login("1");
	}

	@After
	public void stopServer() {
		TestServer.stop();
	}

	String sent() {
		// Reads the date the server stored for user "1" from the first car_dates row; get(0)
		// throws if there is no such row.
		return server.store.where("car_dates", "userid", "1").get(0).getString("annual_volid_date");
	}

	@Test
	public void serverDateIsShownAndKept() throws Exception {
		CarYearCheckActivity activity = Robolectric.buildActivity(CarYearCheckActivity.class).setup().get();
		// The server date arrives asynchronously, so the test waits for the text to become
		// non-empty.
		waitUntil(() -> activity.lastInspectionText.getText().length() > 0);
		assertEquals("2025-03-15", activity.lastInspectionText.getText().toString());
		activity.findViewById(R.id.queding).performClick();
		waitUntil(activity::isFinishing);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		// Confirming also stores the date locally, where AppPrefs.getNianjian reads it.
		assertEquals("2025-03-15", AppPrefs.getNianjian(activity));
	}

	@Test
	public void savedDateIsSentAndBackKeepsIt() throws Exception {
		SharedPrefUtil.saveYearCheckDate(RuntimeEnvironment.getApplication(), "2024-05-01");
		CarYearCheckActivity activity = Robolectric.buildActivity(CarYearCheckActivity.class).setup().get();
		// No wait is needed here: a saved date is shown at once, before any reply.
		assertEquals("2024-05-01", activity.lastInspectionText.getText().toString());
		activity.findViewById(R.id.location_onoff_iv).performClick();
		// Cancelling the picker dialog must leave the shown date unchanged.
		ShadowDialog.getLatestDialog().cancel();
		idle();
		assertEquals("2024-05-01", activity.lastInspectionText.getText().toString());
		activity.findViewById(R.id.queding).performClick();
		waitUntil(activity::isFinishing);
		// The seeded local date, not the server's, is what gets written back for user "1".
		assertEquals("2024-05-01", sent());
	}
}
