/*
 * Checks the first tab's coupon list in MalmCarCouponsActivity against the test server. The footer
 * loads the next page, a downward drag reloads from the start, and a row tap saves the coupon id
 * in AppPrefs and opens the detail screen with no extras. Two coupons copied from coupon 1 are
 * inserted before the screen starts, so the list has five rows, one more than a first page of
 * four.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.coupon;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.activity.malm.MalmCarCouponsActivity;
import com.tordavia.app.yingyong.qicheapp.activity.malm.MalmCouponDetailActivity;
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

import static com.tordavia.app.yingyong.qicheapp.activity.malm.Mall3TestSupport.dataRows;
import static com.tordavia.app.yingyong.qicheapp.activity.malm.Mall3TestSupport.next;
import static appserver.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 7: the coupons of a kind, paged by pulling up, renewed by pulling down, opened by a tap. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class Mall3CouponListTest {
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
	public void couponsOfAKindPageRefreshAndOpen() throws Exception {
		for (String name : new String[] { "臭氧消毒券", "发动机舱清洗券" }) {
			// A copy of coupon 1 with only the name changed, so the new rows match the kind of the
			// seeded one.
			JSONObject coupon = (JSONObject) server.store.find("coupons", "1").clone();
			coupon.put("couponName", name);
			server.store.insert("coupons", coupon);
		}
		MalmCarCouponsActivity activity = Robolectric.buildActivity(MalmCarCouponsActivity.class).setup().get();
		waitUntil(() -> washing(activity) != null && washing(activity).listView != null);
		CouponListFragment wash = washing(activity);
		// The first page shows 4 of the 5 coupons, so allLoaded stays false.
		waitUntil(() -> dataRows(wash.listView) == 4);
		assertFalse(wash.allLoaded);
		wash.listView.getFooterView().performClick();
		waitUntil(() -> dataRows(wash.listView) == 5);
		assertTrue(wash.allLoaded);
		// Once allLoaded is set, another footer click must load nothing; the 300 ms wait gives any
		// stray reply time to arrive before the count is checked again.
		wash.listView.getFooterView().performClick();
		long end = System.currentTimeMillis() + 300;
		waitUntil(() -> System.currentTimeMillis() > end);
		assertEquals(5, dataRows(wash.listView));

		// A touch moving down from y=10 to y=200 is a pull to refresh: the rows clear at once,
		// then the first page of 4 reloads and allLoaded is reset.
		wash.listView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		wash.listView.onTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 200, 0));
		assertEquals(0, dataRows(wash.listView));
		waitUntil(() -> dataRows(wash.listView) == 4);
		assertFalse(wash.allLoaded);

		// Position 2 is the coupon at index 1, so one row comes before the data rows.
		wash.listView.performItemClick(null, 2, 0);
		assertEquals(wash.coupons.get(1).getId(), AppPrefs.getYhqId(RuntimeEnvironment.getApplication()));
		Intent detail = next(activity);
		assertEquals(MalmCouponDetailActivity.class.getName(), detail.getComponent().getClassName());
		// The detail screen gets no extras and must read the chosen coupon id from AppPrefs.
		assertNull(detail.getExtras());
	}

	/** The first tab's list (洗车, type "1"). */
	static CouponListFragment washing(MalmCarCouponsActivity activity) {
		// FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<index>"; child 1 of
		// the tab view is the pager, and index 0 is the first tab.
		ViewGroup tabView = (ViewGroup) activity.findViewById(R.id.mAbSlidingTabView);
		return (CouponListFragment) activity.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + tabView.getChildAt(1).getId() + ":0");
	}
}
