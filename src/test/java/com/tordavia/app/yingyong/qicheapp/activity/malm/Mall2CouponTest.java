/*
 * Checks the coupon screens against the local test server: category tabs, the coupon detail with
 * its web page, and one seller's coupon list. The detail tests cover sharing, buying, collecting
 * and the JavaScript bridge. Expected values are read from the server store, mostly from the first
 * row of its coupons table, so the checks follow the seeded data. The detail screen is always
 * opened through openDetail, which saves that coupon's id before the activity is built. List
 * screens are checked by their first rows and by the id a tapped row saves before it opens the
 * detail.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tordavia.app.yingyong.qicheapp.MainActivity;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.activity.malm.pay.CouponSubmitActivity;
import com.tordavia.app.yingyong.qicheapp.activity.perm.LoginActivity;
import com.tordavia.app.yingyong.qicheapp.bean.CouponsForm;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;
import com.tordavia.app.yingyong.qicheapp.util.FormatUtil;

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
import static com.tordavia.app.yingyong.qicheapp.activity.malm.Mall2TestSupport.logIn;
import static com.tordavia.app.yingyong.qicheapp.activity.malm.Mall2TestSupport.next;
import static com.tordavia.app.yingyong.qicheapp.activity.malm.Mall2TestSupport.rowText;
import static com.tordavia.app.yingyong.qicheapp.activity.malm.Mall2TestSupport.text;
import static appserver.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 16 (coupons by category), 17 (coupon detail) and 26 (a store's coupons). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class Mall2CouponTest {
	AppServer server;

	@Before
	public void startServer() throws Exception {
		server = TestServer.start();
	}

	@After
	public void stopServer() {
		TestServer.stop();
	}

	JSONObject coupon() {
		return server.store.table("coupons").get(0);
	}

	MalmCouponDetailActivity openDetail(Intent intent) {
		AppPrefs.saveYhqId(app(), coupon().getString("id"));
		return Robolectric.buildActivity(MalmCouponDetailActivity.class, intent).setup().get();
	}

	@Test
	public void tabsListTheCouponsOfTheirKind() throws Exception {
		MalmCarCouponsActivity activity = Robolectric.buildActivity(MalmCarCouponsActivity.class).setup().get();
		ViewGroup tabView = (ViewGroup) activity.findViewById(R.id.mAbSlidingTabView);
		ViewGroup tabs = (ViewGroup) tabView.getChildAt(0);
		assertEquals("洗车", ((TextView) tabs.getChildAt(0)).getText().toString());
		// Taps the third tab. The fragment is found by the android:switcher tag of page 2 in the
		// pager, which is the tab view's second child.
		tabs.getChildAt(2).performClick();
		String tag = "android:switcher:" + tabView.getChildAt(1).getId() + ":2";
		waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
		Fragment repair = activity.getSupportFragmentManager().findFragmentByTag(tag);
		ListView list = (ListView) repair.getView().findViewById(R.id.coupon_comm_lv);
		List<JSONObject> repairs = server.store.where("coupons", "type", "3");
		// The list holds at most four rows, so the wait is for the smaller of four and the number
		// of coupons of type 3.
		waitUntil(() -> dataRows(list) == Math.min(repairs.size(), 4));
		assertEquals(repairs.get(0).getString("couponName"), rowText(list, 1, R.id.name_tv));
		// A tap on the first item saves that coupon's id as the Yhq id and opens the detail.
		list.performItemClick(null, 1, 1);
		assertEquals(repairs.get(0).getString("id"), AppPrefs.getYhqId(app()));
		assertEquals(MalmCouponDetailActivity.class.getName(), next(activity).getComponent().getClassName());
	}

	@Test
	public void detailShowsPricesAndPageAndBuys() throws Exception {
		logIn("1");
		MalmCouponDetailActivity activity = openDetail(new Intent(app(), MalmCouponDetailActivity.class));
		waitUntil(() -> activity.coupon != null);
		// The current price is couponMoney as stored, and the old price is couponTotal passed
		// through FormatUtil.formatMoney.
		assertEquals(coupon().getString("couponMoney"), text(activity, R.id.now_value));
		assertEquals(FormatUtil.formatMoney(coupon().getString("couponTotal")), text(activity, R.id.history_value));
		WebView page = (WebView) activity.findViewById(R.id.coupon_detail_wv);
		assertEquals("http://127.0.0.1:" + server.port() + "/app/appcouponsAction_detail?id=" + coupon().getString("id"),
				shadowOf(page).getLastLoadedUrl());
		activity.findViewById(R.id.iv_coupon_share).performClick();
		assertEquals(Intent.ACTION_CHOOSER, next(activity).getAction());
		activity.findViewById(R.id.coupon_lijigoumai).performClick();
		Intent buy = next(activity);
		assertEquals(CouponSubmitActivity.class.getName(), buy.getComponent().getClassName());
		assertEquals(coupon().getString("id"), ((CouponsForm) buy.getSerializableExtra("info")).getId());
		// A result carrying the OS extra closes the detail screen.
		shadowOf(activity).receiveResult(buy, 0, new Intent().putExtra("OS", "OS"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void collectNeedsLoginAndIsKeptOnce() throws Exception {
		MalmCouponDetailActivity activity = openDetail(new Intent(app(), MalmCouponDetailActivity.class));
		// When logged out, collecting sends the user to login with DW 5. Buying, once the coupon
		// has loaded, sends the user there with DW 3.
		activity.findViewById(R.id.iv_collection).performClick();
		Intent login = next(activity);
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		assertEquals(5, login.getIntExtra("DW", 0));
		waitUntil(() -> activity.coupon != null);
		activity.findViewById(R.id.coupon_lijigoumai).performClick();
		assertEquals(3, next(activity).getIntExtra("DW", 0));

		logIn("1");
		activity.findViewById(R.id.iv_collection).performClick();
		// Toasts are read directly here. The reset between taps makes the second wait see the
		// second answer, that the coupon is kept already.
		waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("亲,收藏成功了", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		activity.findViewById(R.id.iv_collection).performClick();
		waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("亲,已经收藏过了", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pageBridgeAndBackAfterPush() throws Exception {
		CouponsForm info = new CouponsForm();
		info.setId(coupon().getString("id"));
		// The screen shows the prices passed in the info extra, 9 here, not the stored ones.
		info.setCouponMoney("9");
		info.setCouponTotal("20");
		MalmCouponDetailActivity activity = openDetail(
				new Intent(app(), MalmCouponDetailActivity.class).putExtra("info", info));
		assertEquals("9", text(activity, R.id.now_value));
		WebView page = (WebView) activity.findViewById(R.id.coupon_detail_wv);
		// The page's interface registered as demo opens the seller map with the seller id it is
		// given.
		MalmCouponDetailActivity.DemoJavaScriptInterface demo =
				(MalmCouponDetailActivity.DemoJavaScriptInterface) shadowOf(page).getJavascriptInterface("demo");
		demo.dituOnAndroid(coupon().getString("sellerId"));
		Intent map = next(activity);
		assertEquals(ShanJiaDiTuActivity.class.getName(), map.getComponent().getClassName());
		assertEquals(coupon().getString("sellerId"), map.getStringExtra("id"));
		// The chrome client returns true from onJsConfirm and confirms the result, so the page's
		// confirm gets true.
		JsResult answer = new JsResult(result -> { });
		assertTrue(shadowOf(page).getWebChromeClient().onJsConfirm(page, "", "确定?", answer));
		assertTrue(answer.getResult());

		// With push enabled, back opens MainActivity.
		AppPrefs.setPushEnabled(app(), true);
		activity.findViewById(R.id.tv_back).performClick();
		assertEquals(MainActivity.class.getName(), next(activity).getComponent().getClassName());
	}

	@Test
	public void storeCouponsListAndOpen() throws Exception {
		String seller = coupon().getString("sellerId");
		List<JSONObject> coupons = server.store.where("coupons", "sellerId", seller);
		OtherCouponActivity activity = Robolectric.buildActivity(OtherCouponActivity.class,
				new Intent(app(), OtherCouponActivity.class).putExtra("id", seller)).setup().get();
		// Only this seller's coupons are listed, at most four, and a tap on the first saves its id
		// and opens the detail.
		waitUntil(() -> dataRows(activity.listView) == Math.min(coupons.size(), 4));
		assertEquals(coupons.get(0).getString("couponName"), rowText(activity.listView, 1, R.id.name_tv));
		activity.listView.performItemClick(null, 1, 1);
		assertEquals(coupons.get(0).getString("id"), AppPrefs.getYhqId(app()));
		assertEquals(MalmCouponDetailActivity.class.getName(), next(activity).getComponent().getClassName());
	}
}
