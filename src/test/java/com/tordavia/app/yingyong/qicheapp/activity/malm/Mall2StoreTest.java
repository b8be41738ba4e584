/*
 * Runs Robolectric tests of a store's screens against the local test server: the info page, its
 * reviews, and the store and seller maps. The info and review screens read the store id from
 * prefs, so it is saved before they are built. The maps take their id from an intent extra. Links
 * inside the store's web page are tested by calling the page's JavaScript bridge directly. Screens
 * opened from these pages are checked through the next started intent.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.content.Intent;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.MapView;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.activity.perm.LoginActivity;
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
import static com.tordavia.app.yingyong.qicheapp.activity.malm.Mall2TestSupport.logIn;
import static com.tordavia.app.yingyong.qicheapp.activity.malm.Mall2TestSupport.next;
import static com.tordavia.app.yingyong.qicheapp.activity.malm.Mall2TestSupport.rowText;
import static com.tordavia.app.yingyong.qicheapp.activity.malm.Mall2TestSupport.text;
import static appserver.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 22 (store info), 23 (store reviews), 24 (store map) and 25 (seller map). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class Mall2StoreTest {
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
	 * Saves the id first, because MalmInfoActivity reads the store id from prefs while it is being
	 * set up.
	 */
	MalmInfoActivity openStore(String id) {
		AppPrefs.saveYuYueStoreId(app(), id);
		return Robolectric.buildActivity(MalmInfoActivity.class).setup().get();
	}

	@Test
	public void storeShowsNameImagesPageAndCollects() throws Exception {
		JSONObject store = server.store.find("stores", "1");
		MalmInfoActivity activity = openStore("1");
		int images = server.store.where("store_images", "cwgId", "1").size();
		// Waits until both the store name is set and the slide count equals the store's image
		// rows, so neither assertion sees a half-loaded screen.
		waitUntil(() -> text(activity, R.id.tv_malm_name).length() > 0 && activity.slidingPlayView.getCount() == images);
		// The name is shown wrapped in square brackets.
		assertEquals("[" + store.getString("storeName") + "]", text(activity, R.id.tv_malm_name));
		assertEquals("http://127.0.0.1:" + server.port() + "/app/appyuyueAction_getdetail?id=1",
				shadowOf((WebView) activity.findViewById(R.id.shangjia_wv)).getLastLoadedUrl());
		// Before login, the star opens a screen with DW 5 and the appointment button opens login
		// with DW 6.
		activity.findViewById(R.id.iv_star).performClick();
		assertEquals(5, next(activity).getIntExtra("DW", 0));
		activity.findViewById(R.id.tv_yuyue).performClick();
		Intent login = next(activity);
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		assertEquals(6, login.getIntExtra("DW", 0));
		// Once logged in, the appointment button opens AnAppointmentActivity and the star sends a
		// collect request, which is answered with a toast.
		logIn("1");
		activity.findViewById(R.id.tv_yuyue).performClick();
		assertEquals(AnAppointmentActivity.class.getName(), next(activity).getComponent().getClassName());
		activity.findViewById(R.id.iv_star).performClick();
		waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("亲,收藏成功了", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void storePageLinksOpenTheirScreens() throws Exception {
		MalmInfoActivity activity = openStore("1");
		WebView page = (WebView) activity.findViewById(R.id.shangjia_wv);
		// The WebView's bridge is registered under the name "demo". The test calls its methods as
		// the page's links would.
		MalmInfoActivity.DemoJavaScriptInterface demo =
				(MalmInfoActivity.DemoJavaScriptInterface) shadowOf(page).getJavascriptInterface("demo");
		demo.comment("1");
		assertEquals(StoreCommentActivity.class.getName(), next(activity).getComponent().getClassName());
		demo.dituOnAndroid("1");
		Intent map = next(activity);
		assertEquals(YuYueDiTuActivity.class.getName(), map.getComponent().getClassName());
		assertEquals("1", map.getStringExtra("id"));
		demo.yhqOnAndroid("1");
		Intent coupons = next(activity);
		assertEquals(OtherCouponActivity.class.getName(), coupons.getComponent().getClassName());
		assertEquals("1", coupons.getStringExtra("id"));
		// Switching stores saves the new id, starts MalmInfoActivity again and finishes the
		// current screen.
		demo.xgyyOnAndroid("2");
		assertEquals("2", AppPrefs.getYuYueStoreId(app()));
		assertEquals(MalmInfoActivity.class.getName(), next(activity).getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void reviewsPageUntilAllAreShown() throws Exception {
		List<JSONObject> reviews = server.store.where("store_reviews", "storeId", "1");
		AppPrefs.saveYuYueStoreId(app(), "1");
		StoreCommentActivity activity = Robolectric.buildActivity(StoreCommentActivity.class).setup().get();
		// The first page holds four reviews. One footer click then loads until isEnd, after which
		// every review of store 1 is shown.
		waitUntil(() -> dataRows(activity.listView) == 4);
		assertEquals(reviews.get(0).getString("content"), rowText(activity.listView, 1, R.id.comment_content_tv));
		activity.listView.getFooterView().performClick();
		waitUntil(() -> activity.isEnd);
		assertEquals(reviews.size(), dataRows(activity.listView));
	}

	@Test
	public void storeWithoutReviewsSaysSo() throws Exception {
		// Store 2 has no reviews, so the screen shows a toast and no rows.
		AppPrefs.saveYuYueStoreId(app(), "2");
		StoreCommentActivity activity = Robolectric.buildActivity(StoreCommentActivity.class).setup().get();
		waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("暂无评价", ShadowToast.getTextOfLatestToast());
		assertEquals(0, dataRows(activity.listView));
	}

	@Test
	public void storeMapCentresOnTheStoreWithItsMarker() throws Exception {
		JSONObject store = server.store.find("stores", "1");
		YuYueDiTuActivity activity = Robolectric.buildActivity(YuYueDiTuActivity.class,
				new Intent(app(), YuYueDiTuActivity.class).putExtra("id", "1")).setup().get();
		MapView map = (MapView) activity.findViewById(R.id.yuyue_mapview);
		// The map gets a single overlay once the store's marker is placed. The centre is checked
		// after that.
		waitUntil(() -> map.getOverlays().size() == 1);
		// Degrees are compared in millionths, truncated by the int cast; for example, 39.9 becomes
		// 39900000.
		assertEquals((int) (Double.valueOf(store.getString("latitude")) * 1E6), map.getMapCenter().getLatitudeE6());
		assertEquals((int) (Double.valueOf(store.getString("longitude")) * 1E6), map.getMapCenter().getLongitudeE6());
	}

	@Test
	public void sellerMapCentresOnTheSellerWithItsMarker() throws Exception {
		JSONObject seller = server.store.find("sellers", "2");
		ShanJiaDiTuActivity activity = Robolectric.buildActivity(ShanJiaDiTuActivity.class,
				new Intent(app(), ShanJiaDiTuActivity.class).putExtra("id", "2")).setup().get();
		MapView map = (MapView) activity.findViewById(R.id.shanjia_mapview);
		// Same check as the store map, for seller 2 on its own map view.
		waitUntil(() -> map.getOverlays().size() == 1);
		assertEquals((int) (Double.valueOf(seller.getString("latitude")) * 1E6), map.getMapCenter().getLatitudeE6());
		assertEquals((int) (Double.valueOf(seller.getString("longitude")) * 1E6), map.getMapCenter().getLongitudeE6());
	}
}
