/*
 * Drives MainActivity's home tab and product tab against a TestServer that is started fresh for
 * each test. The server's store provides the expected names and counts and can be edited in the
 * middle of a test. The Looper runs in paused mode, so waitFor idles the main looper while it
 * polls for replies that arrive from other threads. Taps and touch gestures are sent into the real
 * views, and the screens they open are read as started Intents through Robolectric's shadow.
 */
package com.tordavia.app.yingyong.qicheapp.main;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.view.pullview.AbPullListView;
import com.tordavia.app.yingyong.qicheapp.MainActivity;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.activity.appointment.CarGroupActivity;
import com.tordavia.app.yingyong.qicheapp.activity.malm.MalmCouponDetailActivity;
import com.tordavia.app.yingyong.qicheapp.activity.malm.MalmInfoActivity;
import com.tordavia.app.yingyong.qicheapp.activity.malm.singleproduct.SingleProDetailActivity;
import com.tordavia.app.yingyong.qicheapp.bean.Commodity;
import com.tordavia.app.yingyong.qicheapp.bean.CouponsForm;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;
import com.tordavia.app.yingyong.qicheapp.view.ZgdSlidingPlayView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import appserver.AppServer;
import appserver.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The home tab (MainFragment) and the product tab (SingleProFragment) against the server replacement. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeTest {
	/**
	 * Replaced whenever a test restarts the server, because each start returns a new instance with
	 * its own store.
	 */
	AppServer server;
	MainActivity activity;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
	}

	@After
	public void tearDown() {
		TestServer.stop();
	}

	void open() {
		// setup() creates and resumes the activity, which starts the home page requests and shows
		// the loading dialog.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * In paused mode, posted callbacks run only when the looper is idled. This loop idles, checks,
	 * and sleeps 20 ms between tries, and fails the test after 10 seconds. The condition is always
	 * checked right after an idle.
	 */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			ShadowLooper.idleMainLooper();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			Thread.sleep(20);
		}
	}

	static int rows(ListView list) {
		// Returns 0 until an adapter is set, so wait conditions can be polled before any data has
		// arrived.
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
	}

	static String rowText(ListView list, int position, int id) {
		ListAdapter adapter = list.getAdapter();
		// Builds a fresh row through the adapter with no recycled view. This works for rows that
		// are not laid out on screen.
		return ((TextView) adapter.getView(position, null, list).findViewById(id)).getText().toString();
	}

	ListView coupons() {
		return (ListView) activity.findViewById(R.id.sptj_lv);
	}

	ListView stores() {
		return (ListView) activity.findViewById(R.id.sjtj_lv);
	}

	@Test
	public void homeShowsServerData() throws Exception {
		open();
		// The loading dialog must be closed as well, so that both requests have fully finished
		// before the rows are read.
		waitFor(() -> rows(coupons()) == 6 && rows(stores()) == 6 && !activity.loadingDialog.isShowing());
		// Row 0 holds coupon "1" and row 1 holds store "2", so the rows follow the store's id
		// order.
		assertEquals(server.store.find("coupons", "1").getString("couponName"), rowText(coupons(), 0, R.id.name_tv));
		assertEquals(server.store.find("stores", "2").getString("storeName"), rowText(stores(), 1, R.id.mingcheng));
		// The home carousel shows only the banners whose lunboType is "0".
		assertEquals(server.store.where("banners", "lunboType", "0").size(),
				((ZgdSlidingPlayView) activity.findViewById(R.id.mainPlayView)).getCount());
	}

	@Test
	public void pullToRefreshReloads() throws Exception {
		open();
		waitFor(() -> rows(stores()) == 6 && !activity.loadingDialog.isShowing());
		// Changes the data only on the server after the first load, so the new name can appear
		// only through a reload.
		server.store.find("stores", "1").put("storeName", "车之家中关村旗舰店");
		View scroll = activity.findViewById(R.id.contextScroll_one);
		long now = SystemClock.uptimeMillis();
		// A drag of 390 px downward on the scroll view, sent as down, two moves and up, pulls the
		// page to refresh.
		scroll.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
		scroll.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 100, 200, 0));
		scroll.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_MOVE, 100, 400, 0));
		scroll.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, 100, 400, 0));
		waitFor(() -> "车之家中关村旗舰店".equals(rowText(stores(), 0, R.id.mingcheng)));
		// The coupon list still has 6 rows after the refresh, so reloading replaces the rows and
		// does not append to them.
		assertEquals(6, rows(coupons()));
	}

	@Test
	public void homeLinksOpenTheirScreens() throws Exception {
		open();
		waitFor(() -> rows(coupons()) == 6 && rows(stores()) == 6
				&& ((ZgdSlidingPlayView) activity.findViewById(R.id.mainPlayView)).getCount() == 3);
		// the first home banner has start type "0"
		ViewGroup pager = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.mainPlayView)).getChildAt(0);
		// The carousel fills its pager after the data arrives, so the test waits for the first
		// page view before tapping it.
		waitFor(() -> pager.getChildCount() > 0);
		pager.getChildAt(0).performClick();
		assertEquals(CarGroupActivity.class.getName(), next().getComponent().getClassName());

		// Position 2 is coupon "3". Its CouponsForm goes into the "info" extra, and its id is also
		// saved in prefs.
		coupons().performItemClick(null, 2, 2);
		Intent intent = next();
		assertEquals(MalmCouponDetailActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("3", ((CouponsForm) intent.getSerializableExtra("info")).getId());
		assertEquals("3", AppPrefs.getYhqId(activity));

		stores().performItemClick(null, 1, 1);
		assertEquals(MalmInfoActivity.class.getName(), next().getComponent().getClassName());
		// Tapping store row 1 saves store "2" as the id of the store to book.
		assertEquals("2", AppPrefs.getYuYueStoreId(activity));
	}

	Intent next() {
		// Removes and returns the next started Intent, or null when nothing was started, as
		// checked further down.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void serverDownLeavesHomeEmpty() throws Exception {
		// The server is stopped before the activity opens, so every home request fails. The
		// loading dialog must still close, and both lists stay empty.
		TestServer.stop();
		open();
		waitFor(() -> !activity.loadingDialog.isShowing());
		assertEquals(0, rows(coupons()));
		assertEquals(0, rows(stores()));
	}

	@Test
	public void productListPages() throws Exception {
		open();
		clickTab("商品");
		// The product list exists only after the tab has switched fragments, so the lookup is
		// polled.
		waitFor(() -> activity.findViewById(R.id.single_pro_lv) != null);
		AbPullListView list = (AbPullListView) activity.findViewById(R.id.single_pro_lv);
		// The first page holds 5 products, and the product tab's own carousel holds 2 banners.
		waitFor(() -> products(list) == 5);
		waitFor(() -> ((ZgdSlidingPlayView) activity.findViewById(R.id.slidingPlayView)).getCount() == 2);
		// a failed load-more asks for the same page again
		TestServer.stop();
		// Load more while the server is down fails and shows the failure toast.
		list.getFooterView().performClick();
		waitFor(() -> "获取失败".equals(ShadowToast.getTextOfLatestToast()));
		server = TestServer.start();
		list.getFooterView().performClick();
		// 10 products after the retry shows that the failed page was asked for again and not
		// skipped.
		waitFor(() -> products(list) == 10);
		list.getFooterView().performClick();
		// The third page brings only 2 products, which makes the last page short.
		waitFor(() -> products(list) == 12);
		// Two header rows come before the products, so product 12 is at adapter position 2 + 11 =
		// 13.
		assertEquals(server.store.find("commodities", "12").getString("commName"),
				rowText(list, 2 + 11, R.id.singlepro_itemname_tv));
		// the last page is listed: load more asks for nothing more
		list.getFooterView().performClick();
		// Nothing should change here, so waiting for a condition does not fit. The test sleeps,
		// idles once, and checks that the count is still 12.
		Thread.sleep(300);
		ShadowLooper.idleMainLooper();
		assertEquals(12, products(list));

		// a tap on the header row or the footer row opens nothing; the first product row opens its detail
		list.performItemClick(null, 1, 1);
		// The footer sits after the two headers and the 12 products, at position 14.
		list.performItemClick(list.getFooterView(), 2 + 12, 0);
		assertNull(next());
		// Position 2 is the first product row, commodity "1", whose id is also saved in prefs.
		list.performItemClick(null, 2, 2);
		Intent intent = next();
		assertEquals(SingleProDetailActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("1", ((Commodity) intent.getSerializableExtra("info")).getId());
		assertEquals("1", AppPrefs.getDpId(activity));

		// pull down, then tap a row at once, before the first page comes back
		float rowY = list.getChildAt(2).getY() + 5;
		list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		// A down at y 10 and an up at y 200 with no move in between counts as a pull. The next
		// down and up is a tap on the row.
		list.onTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 200, 0));
		list.onTouchEvent(MotionEvent.obtain(0, 60, MotionEvent.ACTION_DOWN, 10, rowY, 0));
		list.onTouchEvent(MotionEvent.obtain(0, 70, MotionEvent.ACTION_UP, 10, rowY, 0));
		// The count drops from 12 back to 5, so the refresh replaced the list with the first page
		// even though a row was tapped while it was loading.
		waitFor(() -> products(list) == 5);
	}

	static int products(ListView list) {
		// The adapter counts the header and footer rows too, so they are subtracted to leave only
		// products.
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	void clickTab(String title) {
		// Searches the whole window. The assertion fails the test at the tab lookup rather than
		// with a later NullPointerException.
		View tab = find(activity.getWindow().getDecorView(), title);
		assertFalse(tab == null);
		tab.performClick();
	}

	/**
	 * A depth-first search in tree order that returns the first TextView whose text matches
	 * exactly, or null when none does.
	 */
	static View find(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
