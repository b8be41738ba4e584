/*
 * Drives the purchase history screen of user 1 against a local test server that starts before each
 * test. It checks rows, toasts, started intents and the orders the server has stored. Each test
 * opens BuyListActivity and waits for its first five rows. Rows are then found by order id through
 * rowOf, so sorting and reloads do not break the lookups. Tests steer outcomes by editing the
 * server store, stopping the server or setting the AliPay answer. The payment answer is reset
 * after every test.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.app.sdk.AliPay;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.activity.malm.comment.ProCommentActivity;
import com.tordavia.app.yingyong.qicheapp.activity.malm.comment.WriteCommentActivity;
import com.tordavia.app.yingyong.qicheapp.bean.BuyListBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import appserver.AppServer;
import appserver.TestServer;

import static com.tordavia.app.yingyong.qicheapp.activity.malm.Mall1TestSupport.dataRows;
import static com.tordavia.app.yingyong.qicheapp.activity.malm.Mall1TestSupport.logIn;
import static com.tordavia.app.yingyong.qicheapp.activity.malm.Mall1TestSupport.next;
import static com.tordavia.app.yingyong.qicheapp.activity.malm.Mall1TestSupport.row;
import static com.tordavia.app.yingyong.qicheapp.activity.malm.Mall1TestSupport.text;
import static com.tordavia.app.yingyong.qicheapp.activity.malm.Mall1TestSupport.toast;
import static appserver.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 10-13: purchase history with sort, receive and review, order detail, pay an unpaid order. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h1200dp")
public class Mall1OrderTest {
	AppServer server;
	BuyListActivity activity;

	@Before
	public void open() throws Exception {
		server = TestServer.start();
		logIn("1");
		// logIn has to run before the build so the screen opens as user 1.
		activity = Robolectric.buildActivity(BuyListActivity.class).setup().get();
		waitUntil(() -> dataRows(activity.listView) == 5);
	}

	@After
	public void stopServer() {
		// The pay test changes the shared AliPay answer, and putting back UNPAID keeps that answer
		// from carrying into the next test.
		AliPay.setAnswer(AliPay.UNPAID);
		TestServer.stop();
	}

	/** The shown row of the order with this id. */
	View rowOf(String id) {
		// Searches the activity's own buyList for the data index, so the row is right whatever the
		// sort order, and gives null when the order is not loaded.
		for (int i = 0; i < activity.buyList.size(); i++) {
			if (id.equals(activity.buyList.get(i).id)) {
				return row(activity.listView, i);
			}
		}
		return null;
	}

	@Test
	public void historyIsSortedBothWaysAndPages() throws Exception {
		assertEquals("[车之家汽车服务] 车载香水摆件", text(row(activity.listView, 0), R.id.comm_info1));
		assertEquals("购于24-07-20 10:05  数量: × 2", text(row(activity.listView, 0), R.id.comm_info3));
		// The footer loads the next page, which adds one more order for six in all, after which
		// noMore is set.
		activity.listView.getFooterView().performClick();
		waitUntil(() -> activity.noMore);
		assertEquals(6, dataRows(activity.listView));
		// Each tap on the sort icon reloads the first five rows in the other order, and after two
		// taps order 2 sits at index 4.
		activity.findViewById(R.id.iv_order).performClick();
		waitUntil(() -> dataRows(activity.listView) == 5);
		assertEquals("[车之家汽车服务] 汽车座套四季通用", text(row(activity.listView, 0), R.id.comm_info1));
		activity.findViewById(R.id.iv_order).performClick();
		waitUntil(() -> dataRows(activity.listView) == 5);
		assertEquals("2", activity.buyList.get(4).id);
	}

	@Test
	public void noOrdersOrAFailedRequestSaySo() throws Exception {
		logIn("3");
		// User 3 has no orders, so a refresh ends in the empty-list toast, and with the server
		// stopped the same call ends in the failure toast.
		activity.onRefresh();
		assertEquals("没有购买记录", toast());
		TestServer.stop();
		activity.onRefresh();
		assertEquals("获取失败", toast());
	}

	@Test
	public void receiveThenReviewThenReadTheReview() throws Exception {
		View row = rowOf("4");
		assertEquals("确认收货", text(row, R.id.comment_tv));
		row.findViewById(R.id.comment_tv).performClick();
		// The receive tap is answered asynchronously, and the label flips once the server has set
		// receviceStatus to 1.
		waitUntil(() -> "去评价".equals(text(rowOf("4"), R.id.comment_tv)));
		assertEquals("1", server.store.find("orders", "4").getString("receviceStatus"));
		// Rebinding every row shows that the new label comes from the list data and not only from
		// the tapped view.
		activity.adapter.notifyDataSetChanged();
		assertEquals("去评价", text(rowOf("4"), R.id.comment_tv));

		rowOf("4").findViewById(R.id.comment_tv).performClick();
		// The review screen is started for a result with request code 3 and gets the order bean,
		// and sending back its position marks that row as reviewed.
		ShadowActivity.IntentForResult review = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(WriteCommentActivity.class.getName(), review.intent.getComponent().getClassName());
		assertEquals(3, review.requestCode);
		assertEquals("4", ((BuyListBean) review.intent.getSerializableExtra("data")).id);
		shadowOf(activity).receiveResult(review.intent, Activity.RESULT_OK,
				new Intent().putExtra("position", review.intent.getIntExtra("position", -1)));
		assertEquals("查看评价", text(rowOf("4"), R.id.comment_tv));

		rowOf("4").findViewById(R.id.comment_tv).performClick();
		// Once the order is reviewed, the tap opens the product comments for the order's item,
		// which has id 2 in the store.
		Intent read = next(activity);
		assertEquals(ProCommentActivity.class.getName(), read.getComponent().getClassName());
		assertEquals("2", read.getStringExtra("item_id"));
	}

	@Test
	public void aRowOpensTheOrderPageOfThisServer() throws Exception {
		JSONObject order = server.store.find("orders", "6");
		// The detail intent carries the order number, and the detail screen loads that order's
		// page from this server's port.
		activity.listView.performItemClick(rowOf("6"), 1, 0);
		Intent intent = next(activity);
		assertEquals(order.getString("orderNum"), intent.getStringExtra("orderNum"));
		OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
		String url = shadowOf((WebView) detail.findViewById(R.id.order_detail_wv)).getLastLoadedUrl();
		assertEquals("http://127.0.0.1:" + server.port() + "/app/appOrder_detail?orderNum=" + order.getString("orderNum"),
				url);
		// Fetches the same URL over HTTP to check that the server's page shows the item, the
		// quantity and the unpaid state.
		try (InputStream in = new URL(url).openStream()) {
			String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			assertTrue(page, page.contains("车载香水摆件 × 2") && page.contains("未支付"));
		}
	}

	@Test
	public void payingAnUnpaidOrderPaysItsOwnRowAndShowsItPaidWhenAlipaySaysSo() throws Exception {
		View row = rowOf("6");
		assertEquals("在线支付", text(row, R.id.pay_statue_tv));
		// After a tap on order 6 and then on the paid order 2, the pay button of order 2 only
		// gives the already-paid toast.
		activity.listView.performItemClick(row, 1, 0);
		View paid = rowOf("2");
		activity.listView.performItemClick(paid, 5, 0);
		paid.findViewById(R.id.pay_statue_tv).performClick();
		assertEquals("已经支付", toast());

		row.findViewById(R.id.pay_statue_tv).performClick();
		// The sign content is built from order 6, with its stored outTradeNo and a total_fee of
		// 78.
		assertTrue(activity.payOrder.buildSignContent()
				.contains("out_trade_no=\"" + server.store.find("orders", "6").getString("outTradeNo") + "\""));
		assertTrue(activity.payOrder.buildSignContent().contains("total_fee=\"78\""));
		// With the default unpaid answer, waiting 300 ms shows that nothing changes and the row
		// still offers payment.
		long end = System.currentTimeMillis() + 300;
		waitUntil(() -> System.currentTimeMillis() > end);
		assertEquals("在线支付", text(rowOf("6"), R.id.pay_statue_tv));
		assertEquals(View.VISIBLE, rowOf("6").findViewById(R.id.pay_statue_tv).getVisibility());

		// This answer is treated as paid, and the server also marks order 6 paid, so the tap ends
		// in the success toast and a reload where the pay button is gone.
		AliPay.setAnswer("resultStatus={9000};memo={};result={}");
		server.store.find("orders", "6").put("payStatus", "1");
		row.findViewById(R.id.pay_statue_tv).performClick();
		assertEquals("支付成功", toast());
		waitUntil(() -> dataRows(activity.listView) == 5 && rowOf("6") != null);
		assertEquals(View.GONE, rowOf("6").findViewById(R.id.pay_statue_tv).getVisibility());
	}
}
