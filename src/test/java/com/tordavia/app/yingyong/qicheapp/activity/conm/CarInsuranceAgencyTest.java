/*
 * Exercises the insurance-agency list screen and its route map under Robolectric with a paused
 * main looper, against a local test server that is started before and stopped after every test.
 * Each test opens the screen and then polls with waitUntil, because both the server reply and the
 * map search arrive asynchronously. The list is built from the server's agencies followed by map
 * places, grows one page per footer click and starts again from the first page after a pull-down.
 * A row either opens the route map or dials the agency. The last test checks what an empty server
 * reply and closing the screen do.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.RouteOverlay;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.adapter.CarRepairAdapter;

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

import appserver.AppServer;
import appserver.TestServer;

import static com.tordavia.app.yingyong.qicheapp.activity.conm.CarTestSupport.next;
import static appserver.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J10-J11: insurance agencies from the server and the map search, and the route to one. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CarInsuranceAgencyTest {
	/**
	 * Handle from TestServer.start, kept so a test can replace the reply to one action with
	 * server.on before the screen opens.
	 */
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
	 * Blocks until both sources have filled the list, so every test starts from the same 7 rows.
	 */
	InsuranceInfoActivity open() throws Exception {
		InsuranceInfoActivity activity = Robolectric.buildActivity(InsuranceInfoActivity.class).setup().get();
		// the server's 2 agencies first, then the first page of 5 places the map finds
		waitUntil(() -> activity.insuranceList.size() == 7);
		return activity;
	}

	@Test
	public void agenciesArePagedAndARowShowsTheRoute() throws Exception {
		InsuranceInfoActivity activity = open();
		assertEquals("人保财险太原营业部", activity.insuranceList.get(0).storeName);
		// Footer click loads the next map page, 7 to 9, which means 2 more places. The next click
		// finds none, so it shows the toast and the count stays at 9.
		activity.insuranceListView.getFooterView().performClick();
		waitUntil(() -> activity.insuranceList.size() == 9);
		activity.insuranceListView.getFooterView().performClick();
		waitUntil(() -> "抱歉，没有了".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(9, activity.insuranceList.size());
		// pull down, then tap a row at once: the emptied list has no row to tap
		float rowY = activity.insuranceListView.getChildAt(1).getY() + 5;
		// A DOWN at y=10 and an UP at y=200 fifty milliseconds later form a 190-pixel downward
		// drag sent through onTouchEvent, which is the pull gesture.
		activity.insuranceListView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		activity.insuranceListView.onTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 200, 0));
		activity.insuranceListView.dispatchTouchEvent(MotionEvent.obtain(0, 60, MotionEvent.ACTION_DOWN, 10, rowY, 0));
		activity.insuranceListView.dispatchTouchEvent(MotionEvent.obtain(0, 70, MotionEvent.ACTION_UP, 10, rowY, 0));
		// After the refresh the list refills to the first page only, 7 rows, and the footer then
		// pages to 9 again, so paging restarts from the beginning.
		waitUntil(() -> activity.insuranceList.size() == 7);
		activity.insuranceListView.getFooterView().performClick();
		waitUntil(() -> activity.insuranceList.size() == 9);
		assertEquals(9, activity.insuranceList.size());

		activity.insuranceListView.performItemClick(null, 1, 1);
		SeekMapActivity map = next(activity, SeekMapActivity.class);
		waitUntil(() -> map.routeOverlay != null);
		// The toast reports the route length in whole metres, for example "距离是1200米".
		assertTrue(ShadowToast.getTextOfLatestToast().matches("距离是\\d+米"));
		assertTrue(map.mapView.getOverlays().contains(map.routeOverlay));
		// getLatitudeE6 is degrees times one million, so 37870800 is a latitude of 37.8708
		// degrees.
		assertEquals(37870800, map.center.getLatitudeE6());
	}

	@Test
	public void callAreaDialsTheAgencyNumber() throws Exception {
		InsuranceInfoActivity activity = open();
		// A null convertView makes the adapter inflate a new row for agency 0.
		View row = activity.insuranceAdapter.getView(0, null, activity.insuranceListView);
		assertEquals("电话：0351-95518", ((TextView) row.findViewById(R.id.iv_insuranceinfo_dianhua)).getText().toString());
		row.findViewById(R.id.call_rl).performClick();
		// Returns the intent that the click started and removes it from the shadow's queue, so the
		// next call sees only later starts.
		Intent call = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:0351-95518", call.getDataString());
		// a repair store row dials the same way
		row = new CarRepairAdapter(activity, activity.insuranceList, R.layout.insurance_info_item, new int[] { R.id.iv_insuranceinfo_pic,
				R.id.tv_insuranceinfo_01, R.id.tv_insuranceinfo_juli, R.id.iv_insuranceinfo_dianhua, R.id.tv_insuranceinfo_dingwei,
				R.id.call_rl }).getView(0, null, activity.insuranceListView);
		// The id array passes the layout's views in the order the adapter expects, with call_rl
		// last, so the same click reaches that adapter's dial code.
		row.findViewById(R.id.call_rl).performClick();
		assertEquals("tel:0351-95518", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void anEmptyReplyLeavesTheMapPlacesAndClosingEndsTheFixes() throws Exception {
		// With an empty reply to the agency request, only the 5 map places can reach the list.
		server.on("appBianMinAction_GetBaoXian", req -> "");
		ActivityController<InsuranceInfoActivity> screen = Robolectric.buildActivity(InsuranceInfoActivity.class).setup();
		InsuranceInfoActivity activity = screen.get();
		waitUntil(() -> activity.insuranceList.size() == 5);
		assertEquals(5, activity.insuranceList.size());

		// After destroy the latitude is zeroed and the clock is moved on 3 seconds. Any location
		// fix that still arrived would overwrite the zero, so an unchanged value shows that fixes
		// stop once the screen closes.
		screen.pause().stop().destroy();
		activity.locationData.latitude = 0;
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(0, activity.locationData.latitude, 0);
	}
}
