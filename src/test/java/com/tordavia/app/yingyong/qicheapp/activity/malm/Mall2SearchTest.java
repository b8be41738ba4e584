/*
 * Runs Robolectric tests of the search screen for three kinds of result: products, coupons and
 * group buys. Each test opens the screen through the search helper with a kind flag and a key. It
 * waits for the server reply to fill the list, pages through results with the list's footer, and
 * checks the detail screen a result opens. The server is stopped and restarted inside a test to
 * check the failure toast and that a missed page is requested again.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.bean.CouponsForm;
import com.tordavia.app.yingyong.qicheapp.bean.TeamBuyBean;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import appserver.AppServer;
import appserver.TestServer;

import static com.tordavia.app.yingyong.qicheapp.activity.malm.Mall2TestSupport.app;
import static com.tordavia.app.yingyong.qicheapp.activity.malm.Mall2TestSupport.dataRows;
import static com.tordavia.app.yingyong.qicheapp.activity.malm.Mall2TestSupport.next;
import static com.tordavia.app.yingyong.qicheapp.activity.malm.Mall2TestSupport.rowText;
import static appserver.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;

/** Job 27: search results by kind, load more to the end, open a result. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class Mall2SearchTest {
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
	 * The searchFlg extra picks the kind (1 products, 0 coupons, 2 group buys in these tests) and
	 * searchekey holds the text typed.
	 */
	MalmSearchActivity search(int flag, String key) {
		return Robolectric.buildActivity(MalmSearchActivity.class, new Intent(app(), MalmSearchActivity.class)
				.putExtra("searchekey", key).putExtra("searchFlg", flag)).setup().get();
	}

	@Test
	public void productsLoadPageByPageToTheEnd() throws Exception {
		// as the home screen's search button sends it: kind 1, the text typed (here none)
		List<JSONObject> products = server.store.table("commodities");
		MalmSearchActivity activity = search(1, "");
		// The first page shows at most four rows. With fewer than four products, every product is
		// on it.
		waitUntil(() -> dataRows(activity.listView) == Math.min(products.size(), 4));
		assertEquals(products.get(0).getString("commName"), rowText(activity.listView, 1, R.id.name));
		// Clicks the footer until pageIndex reaches the last page. Each turn waits for new rows,
		// so the loop checks the updated pageIndex before clicking again. For example, with
		// pageCount 3 and pageIndex starting at 0, the loop clicks twice.
		while (activity.pageIndex + 1 < activity.pageCount) {
			int shown = dataRows(activity.listView);
			activity.listView.getFooterView().performClick();
			waitUntil(() -> dataRows(activity.listView) > shown);
		}
		assertEquals(products.size(), dataRows(activity.listView));
		// Clicking past the last page shows the toast instead of adding rows.
		activity.listView.getFooterView().performClick();
		waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("加载完全部数据", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void couponAndGroupBuyResultsOpenTheirDetail() throws Exception {
		JSONObject coupon = server.store.table("coupons").get(0);
		MalmSearchActivity coupons = search(0, coupon.getString("couponName"));
		waitUntil(() -> dataRows(coupons.listView) > 0);
		assertEquals(coupon.getString("couponMoney"), rowText(coupons.listView, 1, R.id.xianjia));
		assertEquals(coupon.getString("couponTotal"), rowText(coupons.listView, 1, R.id.yuanjian));
		// Position 1 is the first coupon. Opening it passes a CouponsForm and also saves the
		// coupon's id to the Yhq pref.
		coupons.listView.performItemClick(null, 1, 1);
		Intent detail = next(coupons);
		assertEquals(MalmCouponDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(coupon.getString("id"), ((CouponsForm) detail.getSerializableExtra("info")).getId());
		assertEquals(coupon.getString("id"), AppPrefs.getYhqId(app()));

		MalmSearchActivity teamBuys = search(2, "洗车");
		waitUntil(() -> dataRows(teamBuys.listView) == 4);
		assertEquals("精致洗车团购", rowText(teamBuys.listView, 1, R.id.name));
		// Position 2 is the second result, whose group-buy id is 2.
		teamBuys.listView.performItemClick(null, 2, 2);
		detail = next(teamBuys);
		assertEquals(MalmGroupDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("2", ((TeamBuyBean) detail.getSerializableExtra("info")).getId());
	}

	@Test
	public void failedSearchSaysSo() throws Exception {
		// The server is stopped before the screen is built, so the first request fails: a toast
		// appears and no rows are shown.
		TestServer.stop();
		MalmSearchActivity activity = search(2, "洗车");
		waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("获取列表失败", ShadowToast.getTextOfLatestToast());
		assertEquals(0, dataRows(activity.listView));

		// a failed next page: the load-more row stops loading
		TestServer.start();
		// The empty key returns more than one page, so there is a next page to fail on.
		MalmSearchActivity more = search(2, "");
		waitUntil(() -> dataRows(more.listView) == 4);
		TestServer.stop();
		// Clears the earlier toast so the wait below only ends on the toast from this failure.
		ShadowToast.reset();
		more.listView.getFooterView().performClick();
		waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("获取列表失败", ShadowToast.getTextOfLatestToast());
		// The footer's first child, which is shown while a page loads, is hidden again after the
		// failure.
		assertEquals(View.GONE, more.listView.getFooterView().getChildAt(0).getVisibility());
		// the missed page is asked for again
		TestServer.start();
		// The retry loads the page that failed, bringing the list from 4 rows to 6.
		more.listView.getFooterView().performClick();
		waitUntil(() -> dataRows(more.listView) == 6);
		assertEquals(6, dataRows(more.listView));
	}
}
