/*
 * Runs Robolectric tests of the group-buy screens against a local test server that is started
 * before each test and stopped after it. Each test builds an activity and, because the looper is
 * paused, waits for the server reply to fill fields or list rows. It then checks the views, the
 * saved prefs and the next started intent. Expected values are read from the server's store rather
 * than written as literals, so the tests follow the seeded data. The first page of each list shows
 * four rows here.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tordavia.app.yingyong.qicheapp.MainActivity;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.activity.malm.pay.GroupSubmitActivity;
import com.tordavia.app.yingyong.qicheapp.activity.malm.singleproduct.SingleProDetailActivity;
import com.tordavia.app.yingyong.qicheapp.activity.perm.LoginActivity;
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
import static com.tordavia.app.yingyong.qicheapp.activity.malm.Mall2TestSupport.logIn;
import static com.tordavia.app.yingyong.qicheapp.activity.malm.Mall2TestSupport.next;
import static com.tordavia.app.yingyong.qicheapp.activity.malm.Mall2TestSupport.rowText;
import static com.tordavia.app.yingyong.qicheapp.activity.malm.Mall2TestSupport.text;
import static appserver.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 18 (group-buy detail), 19 (group buys by kind), 20 (special offers), 21 (today's group buys). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class Mall2GroupBuyTest {
	/**
	 * Set by TestServer.start() before each test. Its store supplies the records the assertions
	 * compare against, and its port builds the expected page URLs.
	 */
	AppServer server;

	@Before
	public void startServer() throws Exception {
		// Started before every test and stopped in stopServer, so every activity built in a test
		// has a server to answer its requests.
		server = TestServer.start();
	}

	@After
	public void stopServer() {
		TestServer.stop();
	}

	@Test
	public void detailShowsPricesAndPageAndBuysAfterLogin() throws Exception {
		// Reads the group buy with id 2 from the same store the screen fetches from, so the
		// expected prices match what the screen shows.
		JSONObject teamBuy = server.store.find("teambuys", "2");
		// The detail screen takes the group-buy id from prefs, not from its intent, so the id must
		// be saved before the activity is built.
		AppPrefs.saveTuanGouId(app(), "2");
		MalmGroupDetailActivity activity = Robolectric.buildActivity(MalmGroupDetailActivity.class).setup().get();
		// The reply arrives asynchronously, so this polls until the activity's teamBuy field is
		// filled; the price views are only set after that.
		waitUntil(() -> activity.teamBuy != null);
		assertEquals(teamBuy.getString("group_price"), text(activity, R.id.now_value));
		assertEquals(teamBuy.getString("cost_price"), text(activity, R.id.history_value));
		// The page URL is built from the server port and the id, which checks that the WebView
		// loads the detail page from the local server.
		assertEquals("http://127.0.0.1:" + server.port() + "/app/appTeamBuyAction_detail?id=2",
				shadowOf((WebView) activity.findViewById(R.id.detail_wv)).getLastLoadedUrl());
		// No user is logged in yet, so the buy button opens LoginActivity with DW extra 2 instead
		// of the submit screen.
		activity.findViewById(R.id.tuangou_lijigoumai).performClick();
		Intent login = next(activity);
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		assertEquals(2, login.getIntExtra("DW", 0));
		// After logIn writes the prefs, the same click goes to GroupSubmitActivity and carries a
		// TeamBuyBean with id 2.
		logIn("1");
		activity.findViewById(R.id.tuangou_lijigoumai).performClick();
		Intent buy = next(activity);
		assertEquals(GroupSubmitActivity.class.getName(), buy.getComponent().getClassName());
		assertEquals("2", ((TeamBuyBean) buy.getSerializableExtra("info")).getId());
	}

	@Test
	public void groupBuysOfAKindPageAndOpen() throws Exception {
		// as MyMallFragment starts it: no "type" extra, so car wash (0)
		MalmCarMaintenanceActivity activity = Robolectric.buildActivity(MalmCarMaintenanceActivity.class).setup().get();
		assertEquals("洗车", text(activity, R.id.tv_appointment));
		List<JSONObject> washes = server.store.where("teambuys", "type", "0");
		// The rows follow the store's order. Position 1 in rowText is the first data row because
		// one header row comes first.
		waitUntil(() -> dataRows(activity.listView) == 4);
		assertEquals(washes.get(0).getString("shop_name"), rowText(activity.listView, 1, R.id.tv_team_name));
		// One footer click loads the rest of the washes. The second click, checked below, adds no
		// rows.
		activity.listView.getFooterView().performClick();
		waitUntil(() -> dataRows(activity.listView) == washes.size());
		activity.listView.getFooterView().performClick();
		assertEquals(washes.size(), dataRows(activity.listView));
		// pull down, then tap a row at once: the emptied list has no row to tap
		float rowY = activity.listView.getChildAt(1).getY() + 5;
		// Dragging from y 10 to y 200 pulls the list down to refresh it, which empties it. The tap
		// that follows at rowY therefore hits no row.
		activity.listView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		activity.listView.onTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 200, 0));
		activity.listView.dispatchTouchEvent(MotionEvent.obtain(0, 60, MotionEvent.ACTION_DOWN, 10, rowY, 0));
		activity.listView.dispatchTouchEvent(MotionEvent.obtain(0, 70, MotionEvent.ACTION_UP, 10, rowY, 0));
		// The refresh reloads only the first page, so the list is back to four rows.
		waitUntil(() -> dataRows(activity.listView) == 4);
		// Position 2 is data index 1, so washes.get(1) is clicked. Its id is saved to prefs before
		// the detail screen starts.
		activity.listView.performItemClick(null, 2, 2);
		assertEquals(washes.get(1).getString("id"), AppPrefs.getTuanGouId(app()));
		assertEquals(MalmGroupDetailActivity.class.getName(), next(activity).getComponent().getClassName());
	}

	@Test
	public void kindWithoutGroupBuysSaysSo() throws Exception {
		// The type extra 2 picks another kind, so the title changes. The store has no group buys
		// of that kind, so the screen shows a toast and an empty list.
		MalmCarMaintenanceActivity activity = Robolectric.buildActivity(MalmCarMaintenanceActivity.class,
				new Intent(app(), MalmCarMaintenanceActivity.class).putExtra("type", 2)).setup().get();
		assertEquals("汽车用品", text(activity, R.id.tv_appointment));
		waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("没有该类商品", ShadowToast.getTextOfLatestToast());
		assertEquals(0, dataRows(activity.listView));
	}

	@Test
	public void specialOffersOpenCouponOrProduct() throws Exception {
		TeHuiActivity activity = Robolectric.buildActivity(TeHuiActivity.class).setup().get();
		List<JSONObject> offers = server.store.table("special_offers");
		// All offers are shown after the first load, with no paging.
		waitUntil(() -> dataRows(activity.listView) == offers.size());
		// The first offer refers to a coupon through itemId, so its row shows the coupon's name
		// and the offer's price with a currency sign in front.
		JSONObject coupon = server.store.find("coupons", offers.get(0).getString("itemId"));
		assertEquals(coupon.getString("couponName"), rowText(activity.listView, 1, R.id.tv_team_name));
		assertEquals("￥" + offers.get(0).getString("discountprice"), rowText(activity.listView, 1, R.id.tv_team_bottom));
		// The first row is a coupon: its id goes to the Yhq pref and the coupon detail screen
		// opens. The second row is a product: its itemId goes to the Dp pref and the product
		// detail screen opens.
		activity.listView.performItemClick(null, 1, 1);
		assertEquals(coupon.getString("id"), AppPrefs.getYhqId(app()));
		assertEquals(MalmCouponDetailActivity.class.getName(), next(activity).getComponent().getClassName());
		activity.listView.performItemClick(null, 2, 2);
		assertEquals(offers.get(1).getString("itemId"), AppPrefs.getDpId(app()));
		assertEquals(SingleProDetailActivity.class.getName(), next(activity).getComponent().getClassName());
	}

	@Test
	public void todaysGroupBuysShowBannersAndList() throws Exception {
		TodayTeamBuyActivity activity = Robolectric.buildActivity(TodayTeamBuyActivity.class).setup().get();
		// Waits for both the first page of the list and the banner slides before checking either.
		waitUntil(() -> dataRows(activity.listView) == 4 && activity.slides.size() > 0);
		assertEquals(activity.slides.size(), activity.slidingView.getCount());
		JSONObject first = server.store.table("teambuys").get(0);
		// Two rows sit above the data in this list, so position 2 is the first group buy.
		assertEquals(first.getString("shop_name"), rowText(activity.listView, 2, R.id.tv_team_name));
		activity.listView.performItemClick(null, 2, 2);
		assertEquals(first.getString("id"), AppPrefs.getTuanGouId(app()));
		assertEquals(MalmGroupDetailActivity.class.getName(), next(activity).getComponent().getClassName());
	}

	@Test
	public void homeGroupBuyCellOpensTodaysGroupBuys() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The cell's label is the first child of the tg_rl layout.
		TextView label = (TextView) ((ViewGroup) main.findViewById(R.id.tg_rl)).getChildAt(0);
		assertEquals("今日团购", label.getText().toString());
		main.findViewById(R.id.tg_rl).performClick();
		// next() takes started intents one at a time in order, so each click is checked against
		// the intent it started.
		assertEquals(TodayTeamBuyActivity.class.getName(), next(main).getComponent().getClassName());
		main.findViewById(R.id.jrjh_tv).performClick();
		assertEquals(TeHuiActivity.class.getName(), next(main).getComponent().getClassName());
	}
}
