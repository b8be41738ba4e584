/*
 * Tests the city picker: its alphabetical list, the letter bar that jumps within it, choosing a
 * city by tap, and the automatic-location switch. It also checks that the chosen city is sent with
 * a later request. The looper is paused, so open idles it after setup and the tests idle again
 * after touches and clicks. The qicheapp.location.city system property supplies the city that
 * automatic location reports, and it is cleared after every test. Saved choices are read back
 * through AppPrefs.
 */
package com.tordavia.app.yingyong.qicheapp.activity.set;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.activity.set.location.LocationInfo;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import appserver.AppServer;
import appserver.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SetLocationTest {
	AppServer server;

	@Before
	public void startServer() throws Exception {
		server = TestServer.start();
	}

	@After
	public void stopServer() {
		TestServer.stop();
		System.clearProperty("qicheapp.location.city");
	}

	static LocationActivity open() {
		LocationActivity activity = Robolectric.buildActivity(LocationActivity.class).setup().get();
		// In paused mode, posted work waits until the looper is idled; the tests expect the list
		// to be filled once this returns.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@Test
	public void tappedCityIsSavedAndSentAsDqcs() throws Exception {
		LocationActivity activity = open();
		ListView list = activity.cityListView;
		assertEquals(50, list.getAdapter().getCount());
		View first = list.getChildAt(0);
		assertEquals("A", ((TextView) first.findViewById(R.id.alpha)).getText().toString());
		// letterPositions maps a letter to the adapter position of its first city, so clicking
		// that position picks the first T city; it must be saved and must close the screen.
		int position = activity.letterPositions.get("T");
		String city = ((LocationInfo) list.getAdapter().getItem(position)).getName();
		list.performItemClick(null, position, position);
		assertEquals(city, AppPrefs.getCurrentCity(activity));
		assertTrue(activity.isFinishing());

		// The next request (a feedback) carries the city as dqcs.
		FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
		((EditText) feedback.findViewById(R.id.feedback_content_et)).setText("城市测试");
		feedback.findViewById(R.id.feedback_submit_bt).performClick();
		// waitUntil lets the request complete before the last feedback row's city column is
		// compared with the picked city.
		TestServer.waitUntil(feedback::isFinishing);
		List<JSONObject> rows = server.store.table("feedbacks");
		assertEquals(city, rows.get(rows.size() - 1).getString("city"));
	}

	@Test
	public void listLoadsAgainOnTheNextStart() {
		ActivityController<LocationActivity> first = Robolectric.buildActivity(LocationActivity.class).setup();
		// The first instance goes through a full teardown; a second opening must still load
		// exactly 50 entries, neither empty nor doubled.
		first.pause().stop().destroy();
		assertEquals(50, open().cityListView.getAdapter().getCount());
	}

	@Test
	public void letterBarJumpsToTheLetter() {
		LocationActivity activity = open();
		View bar = activity.findViewById(R.id.letter_bar);
		touch(bar, 'S');
		shadowOf(Looper.getMainLooper()).idle();
		int position = activity.letterPositions.get("S");
		assertEquals(position, activity.cityListView.getFirstVisiblePosition());
		// The overlay shows the touched letter at once and must be hidden once 1600 ms of looper
		// time have been idled.
		assertEquals(View.VISIBLE, activity.overlayTv.getVisibility());
		assertEquals("S", activity.overlayTv.getText().toString());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
		assertEquals(View.GONE, activity.overlayTv.getVisibility());
		// A letter without cities leaves the list where it is.
		touch(bar, 'E');
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(position, activity.cityListView.getFirstVisiblePosition());
	}

	static void touch(View bar, char letter) {
		// Splits the bar into 26 equal bands from A to Z and aims at the middle of a band. For S,
		// 'S' - 'A' is 18, so y is height × 18.5 / 26, about 71% of the bar's height.
		float y = bar.getHeight() * (letter - 'A' + 0.5f) / 26;
		long now = SystemClock.uptimeMillis();
		// Down and up at the same point and time, so the bar sees a tap on that letter.
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, bar.getWidth() / 2f, y, 0));
	}

	@Test
	public void autoLocateSavesTheReportedCity() {
		System.setProperty("qicheapp.location.city", "大同市");
		LocationActivity activity = open();
		// Turning the switch on must save and toast the reported city, store location status 0 and
		// show the on drawable.
		activity.locationSwitchIv.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("大同市", AppPrefs.getCurrentCity(activity));
		assertEquals("当前位置 大同市", ShadowToast.getTextOfLatestToast());
		assertEquals("0", AppPrefs.getLocationStatus(activity));
		assertEquals(R.drawable.location_on, shadowOf(activity.locationSwitchIv.getDrawable()).getCreatedFromResId());

		// With the switch on, the next opening locates again; switching off is saved.
		AppPrefs.saveCurrentCity(activity, "北京市");
		LocationActivity again = open();
		assertEquals("大同市", AppPrefs.getCurrentCity(again));
		// With the switch already on, this click turns it off and the saved status becomes 1.
		again.locationSwitchIv.performClick();
		assertEquals("1", AppPrefs.getLocationStatus(again));
	}
}
