/*
 * Tests the product screens against the test server: a category list, a product detail opened from
 * a saved id or a list row, collecting and sharing, the bridge the detail page's script calls, and
 * buying. detail mirrors how a list row opens a product: it saves the id in AppPrefs and passes
 * the product as "info". page fetches a loaded URL so its HTML can be checked. call invokes a
 * bridge method by reflection, as the page's script would.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.singleproduct;

import android.content.Context;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.MainActivity;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.activity.malm.MalmGroupDetailActivity;
import com.tordavia.app.yingyong.qicheapp.activity.malm.comment.ProCommentActivity;
import com.tordavia.app.yingyong.qicheapp.activity.malm.pay.SingleSubmitActivity;
import com.tordavia.app.yingyong.qicheapp.activity.perm.LoginActivity;
import com.tordavia.app.yingyong.qicheapp.bean.Commodity;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import appserver.AppServer;
import appserver.TestServer;

import static com.tordavia.app.yingyong.qicheapp.activity.malm.Mall3TestSupport.dataRows;
import static com.tordavia.app.yingyong.qicheapp.activity.malm.Mall3TestSupport.logIn;
import static com.tordavia.app.yingyong.qicheapp.activity.malm.Mall3TestSupport.next;
import static com.tordavia.app.yingyong.qicheapp.activity.malm.Mall3TestSupport.row;
import static com.tordavia.app.yingyong.qicheapp.activity.malm.Mall3TestSupport.text;
import static com.tordavia.app.yingyong.qicheapp.activity.malm.Mall3TestSupport.toast;
import static appserver.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 11-16: a category's products, a product's page, collecting, sharing, its page actions, buying. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class Mall3ProductTest {
	AppServer server;
	Context app = RuntimeEnvironment.getApplication();

	@Before
	public void startServer() throws Exception {
		server = TestServer.start();
	}

	@After
	public void stopServer() {
		TestServer.stop();
	}

	Commodity commodity(String id) {
		// Builds the bean from the stored row by a JSON round trip.
		return JSON.parseObject(server.store.find("commodities", id).toJSONString(), Commodity.class);
	}

	/** The product screen as a list row opens it: the id saved, the product in "info". */
	SingleProDetailActivity detail(String id, Commodity info) {
		AppPrefs.saveDpId(app, id);
		return Robolectric.buildActivity(SingleProDetailActivity.class,
				new Intent(app, SingleProDetailActivity.class).putExtra("info", info)).setup().get();
	}

	/**
	 * The shadow WebView renders nothing, so the page is fetched and decoded as UTF-8 here.
	 */
	static String page(String url) throws Exception {
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	public void categoryTileListsItsProductsAndOpensOne() throws Exception {
		// "title" is a string resource id, and the screen shows its text; without the extra, a
		// default title is shown.
		SingleProCommActivity list = Robolectric.buildActivity(SingleProCommActivity.class,
				new Intent(app, SingleProCommActivity.class)
						.putExtra("pro_type_url", "http://shop.example/app/AppCommodityAction_tocarlist")
						.putExtra("title", R.string.dianziyp)).setup().get();
		assertEquals("电子用品", text(list, R.id._title));
		// All four products arrive in one load, so allLoaded is set.
		waitUntil(() -> dataRows(list.listView) == 4);
		assertTrue(list.allLoaded);
		assertEquals("行车记录仪", text(row(list.listView, 0), R.id.singlepro_itemname_tv));
		// Position 2 opens product 10 and also saves 10 as the current product id.
		list.listView.performItemClick(null, 2, 0);
		Intent open = next(list);
		assertEquals(SingleProDetailActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("10", ((Commodity) open.getSerializableExtra("info")).getId());
		assertEquals("10", AppPrefs.getDpId(app));
	}

	@Test
	public void failedListSaysSoUnderTheDefaultTitle() throws Exception {
		// With the server down, the list shows a toast and stays empty under the default title.
		TestServer.stop();
		SingleProCommActivity list = Robolectric.buildActivity(SingleProCommActivity.class,
				new Intent(app, SingleProCommActivity.class)
						.putExtra("pro_type_url", "http://shop.example/app/AppCommodityAction_towashcarlist")).setup().get();
		assertEquals("获取失败", toast());
		assertEquals("汽车用品", text(list, R.id._title));
		assertEquals(0, dataRows(list.listView));
	}

	@Test
	public void detailFromTheSavedIdLoadsPricesPageAndGoesBack() throws Exception {
		AppPrefs.saveDpId(app, "5");
		// Without "info", the screen loads the product from the saved id 5.
		SingleProDetailActivity detail = Robolectric.buildActivity(SingleProDetailActivity.class).setup().get();
		waitUntil(() -> detail.commodity != null);
		assertEquals("￥36", text(detail, R.id.now_value));
		assertEquals("58", text(detail, R.id.history_value));
		assertTrue(detail.buyButton.isClickable());
		String url = shadowOf((WebView) detail.findViewById(R.id.detail_wv)).getLastLoadedUrl();
		// The detail page URL is the test server's detail action with the product id.
		assertEquals("http://127.0.0.1:" + server.port() + "/app/AppCommodityAction_detail?id=5", url);
		assertTrue(page(url).contains("洗车液套装"));
		detail.findViewById(R.id.tv_back).performClick();
		assertTrue(detail.isFinishing());

		// With push enabled, back starts MainActivity rather than only finishing.
		AppPrefs.setPushEnabled(app, true);
		SingleProDetailActivity pushed = detail("5", commodity("5"));
		pushed.findViewById(R.id.tv_back).performClick();
		assertEquals(MainActivity.class.getName(), next(pushed).getComponent().getClassName());
	}

	@Test
	public void collectNeedsLoginThenKeepsTheProductOnce() throws Exception {
		SingleProDetailActivity detail = detail("4", commodity("4"));
		// Collecting while logged out opens LoginActivity with DW 5.
		detail.findViewById(R.id.iv_collection).performClick();
		Intent login = next(detail);
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		assertEquals(5, login.getIntExtra("DW", 0));

		logIn("2");
		detail.findViewById(R.id.iv_collection).performClick();
		assertEquals("亲,收藏成功了", toast());
		// User 2 ends with two collections, one already stored before this product was added.
		assertEquals(2, server.store.where("collections", "userId", "2").size());
		detail.findViewById(R.id.iv_collection).performClick();
		// A second collect of the same product adds nothing and says it was already collected.
		assertEquals("亲,已经收藏过了", toast());
		TestServer.stop();
		detail.findViewById(R.id.iv_collection).performClick();
		assertEquals("抱歉,收藏失败了", toast());
	}

	@Test
	public void shareOffersThePageShot() throws Exception {
		SingleProDetailActivity detail = detail("4", commodity("4"));
		// Sharing offers a chooser rather than one fixed app.
		detail.findViewById(R.id.iv_share).performClick();
		assertEquals(Intent.ACTION_CHOOSER, next(detail).getAction());
	}

	@Test
	public void pageActionsOpenCommentsSecondPageAndGroupBuy() throws Exception {
		SingleProDetailActivity detail = detail("5", commodity("5"));
		WebView web = (WebView) detail.findViewById(R.id.detail_wv);
		// The page calls the bridge registered as "demo"; its HTML passes the product id to
		// dituOnAndroid.
		Object demo = shadowOf(web).getJavascriptInterface("demo");
		assertTrue(page(shadowOf(web).getLastLoadedUrl()).contains("window.demo.dituOnAndroid('5')"));

		call(demo, "comment", "5");
		Intent comments = next(detail);
		assertEquals(ProCommentActivity.class.getName(), comments.getComponent().getClassName());
		assertEquals("5", comments.getStringExtra("item_id"));

		// Saved id 7 differs from the argument 5, and the second page uses 5, so the argument
		// wins.
		AppPrefs.saveDpId(app, "7");
		call(demo, "dituOnAndroid", "5");
		Intent two = next(detail);
		assertEquals("5", two.getStringExtra("id"));
		SingleProDetailTwoActivity second = Robolectric.buildActivity(SingleProDetailTwoActivity.class, two).setup().get();
		String url = shadowOf(second.webView).getLastLoadedUrl();
		assertEquals("http://127.0.0.1:" + server.port() + "/app/AppCommodityAction_detailtwo?id=5", url);
		assertTrue(page(url).contains("洗车液套装"));

		// The JsResult's receiver does nothing; onJsConfirm must confirm it and return true, so
		// confirm dialogs always pass.
		JsResult answer = new JsResult(result -> { });
		assertTrue(shadowOf(web).getWebChromeClient().onJsConfirm(web, "", "确定?", answer));
		assertTrue(answer.getResult());

		// clickOnAndroid saves the group buy id, opens the group detail, and finishes this screen.
		call(demo, "clickOnAndroid", "2");
		assertEquals("2", AppPrefs.getTuanGouId(app));
		assertEquals(MalmGroupDetailActivity.class.getName(), next(detail).getComponent().getClassName());
		assertTrue(detail.isFinishing());
	}

	@Test
	public void buyNeedsLoginThenOpensTheOrderScreen() throws Exception {
		SingleProDetailActivity detail = detail("5", commodity("5"));
		detail.findViewById(R.id.lijigoumai).performClick();
		// Buying while logged out opens login for a result with DW 4 and forwards the product as
		// "info".
		ShadowActivity.IntentForResult login = shadowOf(detail).getNextStartedActivityForResult();
		assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
		assertEquals(4, login.intent.getIntExtra("DW", 0));
		assertEquals("5", ((Commodity) login.intent.getSerializableExtra("info")).getId());

		logIn("1");
		detail.findViewById(R.id.lijigoumai).performClick();
		ShadowActivity.IntentForResult buy = shadowOf(detail).getNextStartedActivityForResult();
		assertEquals(SingleSubmitActivity.class.getName(), buy.intent.getComponent().getClassName());
		// The order screen is opened with request code 0, and result code 1 finishes the detail
		// screen.
		assertEquals(0, buy.requestCode);
		shadowOf(detail).receiveResult(buy.intent, 1, new Intent());
		assertTrue(detail.isFinishing());
	}

	static void call(Object bridge, String method, String argument) throws Exception {
		Method m = bridge.getClass().getMethod(method, String.class);
		// getMethod finds only public methods; setAccessible lets the call go through even when
		// the bridge's class is not public.
		m.setAccessible(true);
		m.invoke(bridge, argument);
	}
}
