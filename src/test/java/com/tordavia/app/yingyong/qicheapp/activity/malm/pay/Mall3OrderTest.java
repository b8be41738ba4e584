/*
 * Walks the three ordering screens, for a product, a group buy and a coupon, through submit to the
 * order-done screen, then drives paying through a stubbed AliPay. Every test logs in as user 1
 * first. Beans come from the server's own rows via row, so the screens get the same fields the
 * server holds. submit clicks confirm and hands back the SubmitSuccessActivity intent. order then
 * finds the stored order by the orderNum in that intent, so each check reads what the server
 * actually saved.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.pay;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.app.sdk.AliPay;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.activity.malm.BindingTelphoneActivity;
import com.tordavia.app.yingyong.qicheapp.activity.malm.ChoiceAddressActivity;
import com.tordavia.app.yingyong.qicheapp.activity.malm.OrderDetailActivity;
import com.tordavia.app.yingyong.qicheapp.bean.Commodity;
import com.tordavia.app.yingyong.qicheapp.bean.CouponsForm;
import com.tordavia.app.yingyong.qicheapp.bean.TeamBuyBean;
import com.tordavia.app.yingyong.qicheapp.bean.address.Address;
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
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import appserver.AppServer;
import appserver.TestServer;

import static com.tordavia.app.yingyong.qicheapp.activity.malm.Mall3TestSupport.logIn;
import static com.tordavia.app.yingyong.qicheapp.activity.malm.Mall3TestSupport.next;
import static com.tordavia.app.yingyong.qicheapp.activity.malm.Mall3TestSupport.text;
import static com.tordavia.app.yingyong.qicheapp.activity.malm.Mall3TestSupport.toast;
import static appserver.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 17-20: ordering a product, a group buy and a coupon; the order done screen and paying. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class Mall3OrderTest {
	AppServer server;
	/**
	 * The application context, used for the intents and for AppPrefs.
	 */
	Context app = RuntimeEnvironment.getApplication();

	@Before
	public void startServer() throws Exception {
		server = TestServer.start();
		// Every test orders as user 1, and the stored orders must carry that userId.
		logIn("1");
	}

	@After
	public void stopServer() {
		// Resets the payment stub so a success answer set by one test can't make a later test's
		// order paid.
		AliPay.setAnswer(AliPay.UNPAID);
		TestServer.stop();
	}

	<T> T row(String table, String id, Class<T> type) {
		// Turns a stored row into a bean by a JSON round trip, giving the screen the fields the
		// server holds.
		return JSON.parseObject(server.store.find(table, id).toJSONString(), type);
	}

	/** Submits and gives the success screen's intent. */
	Intent submit(android.app.Activity screen) throws Exception {
		screen.findViewById(R.id.bc_ok_bt).performClick();
		// Peek until the started activity appears, then take it; taking it while waiting would
		// consume it.
		waitUntil(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
		ShadowActivity.IntentForResult done = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(SubmitSuccessActivity.class.getName(), done.intent.getComponent().getClassName());
		return done.intent;
	}

	/** The order row the success screen's intent names. */
	JSONObject order(Intent done) {
		// The success intent's orderNum must match exactly one stored order.
		List<JSONObject> rows = server.store.where("orders", "orderNum", done.getStringExtra("orderNum"));
		assertEquals(1, rows.size());
		return rows.get(0);
	}

	@Test
	public void orderAProductWithQuantityAddressAndCash() throws Exception {
		// The saved id 9 differs from product 5, yet the order's itemId is "5", so the item comes
		// from the "info" extra.
		AppPrefs.saveDpId(app, "9");
		Commodity product = row("commodities", "5", Commodity.class);
		// number is the stock shown on the screen, and the quantity may not go above it.
		product.number = "2";
		SingleSubmitActivity screen = Robolectric.buildActivity(SingleSubmitActivity.class,
				new Intent(app, SingleSubmitActivity.class).putExtra("info", product)).setup().get();
		waitUntil(() -> screen.address != null);
		assertEquals("张三", text(screen, R.id.dz_name));
		assertEquals("库存：2", text(screen, R.id.bc_kucun_tv));
		// Minus leaves the count at 1. The first plus makes it 2 and the second is refused at the
		// stock of 2, so the total is 2 × 36 = 72.00.
		screen.findViewById(R.id.bc_minus_iv).performClick();
		assertEquals("1", text(screen, R.id.bc_count_tv));
		screen.findViewById(R.id.bc_plus_iv).performClick();
		screen.findViewById(R.id.bc_plus_iv).performClick();
		assertEquals("购买数量不能大于库存", toast());
		assertEquals("2", text(screen, R.id.bc_count_tv));
		assertEquals("72.00 元", text(screen, R.id.total_tv));
		// This payment choice is what makes both sendMethod and payMethod "3" below.
		screen.findViewById(R.id.fs_hdfk).performClick();

		screen.findViewById(R.id.dizhi_ll).performClick();
		// The address chooser is opened for a result with DW 4; answering with result code 6 and
		// address 2 replaces the shown address.
		ShadowActivity.IntentForResult choose = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(ChoiceAddressActivity.class.getName(), choose.intent.getComponent().getClassName());
		assertEquals(4, choose.intent.getIntExtra("DW", 0));
		shadowOf(screen).receiveResult(choose.intent, 6,
				new Intent().putExtra("address", row("addresses", "2", Address.class)));
		assertEquals("北京市北京市朝阳区建国路88号", text(screen, R.id.dz_xxdz));

		Intent done = submit(screen);
		JSONObject order = order(done);
		assertEquals("5", order.getString("itemId"));
		assertEquals("1", order.getString("userId"));
		assertEquals("2", order.getString("size"));
		assertEquals("72.00", order.getString("tatolPrice"));
		assertEquals("3", order.getString("sendMethod"));
		assertEquals("0", order.getString("type"));
		// The order stores the address as its parts joined with underscores: region, street, name,
		// phone and postcode.
		assertEquals("北京市_北京市_朝阳区_建国路88号_张三_13800000001_100020", order.getString("receviceAddress"));
		assertEquals("洗车液套装", done.getStringExtra("spname"));
		assertEquals("3", done.getStringExtra("payMethod"));
		SubmitSuccessActivity success = Robolectric.buildActivity(SubmitSuccessActivity.class, done).setup().get();
		waitUntil(() -> success.orderForm != null);
		assertEquals("订单编号：" + order.getString("orderNum"), text(success, R.id.ddbh));
		// A cash order can't be paid online, so the pay button stays invisible.
		assertEquals(View.INVISIBLE, success.findViewById(R.id.ljzf_bt).getVisibility());

		// Result code 1 from the success screen makes the order screen finish too.
		shadowOf(screen).receiveResult(done, 1, new Intent());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void noAddressSaysSo() throws Exception {
		// With the server down, the address load fails, and submit is refused because no address
		// is set.
		TestServer.stop();
		SingleSubmitActivity screen = Robolectric.buildActivity(SingleSubmitActivity.class,
				new Intent(app, SingleSubmitActivity.class).putExtra("info", row("commodities", "5", Commodity.class)))
				.setup().get();
		assertEquals("获取地址数据失败", toast());
		screen.findViewById(R.id.bc_ok_bt).performClick();
		assertEquals("收货地址为空，请选择收货地址", toast());
	}

	@Test
	public void orderAGroupBuyAsTheItemShown() throws Exception {
		// Saved group buy id 5 differs from group buy 1, and the order uses 1, again from "info";
		// type "1" marks a group buy.
		AppPrefs.saveTuanGouId(app, "5");
		TeamBuyBean groupBuy = row("teambuys", "1", TeamBuyBean.class);
		GroupSubmitActivity screen = Robolectric.buildActivity(GroupSubmitActivity.class,
				new Intent(app, GroupSubmitActivity.class).putExtra("info", groupBuy)).setup().get();
		waitUntil(() -> screen.address != null);
		// On this screen the stock label shows the number who joined instead.
		assertEquals("参团：120", text(screen, R.id.bc_kucun_tv));
		screen.findViewById(R.id.bc_plus_iv).performClick();
		JSONObject order = order(submit(screen));
		assertEquals("1", order.getString("itemId"));
		assertEquals("1", order.getString("type"));
		assertEquals("50.00", order.getString("tatolPrice"));
		assertEquals("1", order.getString("userId"));
	}

	@Test
	public void orderACouponToTheBoundPhone() throws Exception {
		// A coupon order needs a bound phone; without one, submit is refused and no order row is
		// added.
		AppPrefs.saveYhqId(app, "5");
		CouponsForm coupon = row("coupons", "1", CouponsForm.class);
		CouponSubmitActivity screen = Robolectric.buildActivity(CouponSubmitActivity.class,
				new Intent(app, CouponSubmitActivity.class).putExtra("info", coupon)).setup().get();
		assertEquals("请绑定手机号码", text(screen, R.id.bc_tel_tv));
		int orders = server.store.table("orders").size();
		screen.findViewById(R.id.bc_ok_bt).performClick();
		assertEquals("请先绑定手机号码", toast());
		assertEquals(orders, server.store.table("orders").size());

		screen.findViewById(R.id.bc_tel_rl).performClick();
		// The bind screen is opened with request code 1; a result code 2 carrying "result" shows
		// the number and saves it in AppPrefs.
		ShadowActivity.IntentForResult bind = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(BindingTelphoneActivity.class.getName(), bind.intent.getComponent().getClassName());
		assertEquals(1, bind.requestCode);
		shadowOf(screen).receiveResult(bind.intent, 2, new Intent().putExtra("result", "13900000009"));
		assertEquals("13900000009", text(screen, R.id.bc_tel_tv));
		assertEquals("13900000009", AppPrefs.getTelephone(app));
		// Three plus clicks take the quantity from 1 to 4, and 80.00 is 4 × 20.
		for (int i = 0; i < 3; i++) {
			screen.findViewById(R.id.bc_plus_iv).performClick();
		}
		JSONObject order = order(submit(screen));
		assertEquals("1", order.getString("itemId"));
		assertEquals("2", order.getString("type"));
		assertEquals("4", order.getString("size"));
		assertEquals("80.00", order.getString("tatolPrice"));
		// A coupon order stores the bound phone where the address goes.
		assertEquals("13900000009", order.getString("receviceAddress"));
	}

	/** The success screen as the submit callbacks open it, for seeded order 6 (unpaid, online). */
	SubmitSuccessActivity success() {
		// Gives the extras the submit callbacks pass; the screen then loads order 6 itself.
		return Robolectric.buildActivity(SubmitSuccessActivity.class, new Intent(app, SubmitSuccessActivity.class)
				.putExtra("spname", "车载香水摆件").putExtra("orderNum", "2024072010000006")
				.putExtra("payMethod", "0").putExtra("createdate", "2024-07-20 10:05:00")).setup().get();
	}

	@Test
	public void orderDoneShowsItAndPaysOnlyWhenAlipaySaysSo() throws Exception {
		SubmitSuccessActivity done = success();
		waitUntil(() -> done.orderForm != null);
		assertEquals("订单编号：2024072010000006", text(done, R.id.ddbh));
		assertEquals("订单时间：2024-07-20 10:05:00", text(done, R.id.ddsj));
		assertEquals("金额：78元", text(done, R.id.zfje));

		// With the default unpaid answer, paying shows no toast and keeps the button; the 300 ms
		// wait lets any late reply land first.
		done.findViewById(R.id.ljzf_bt).performClick();
		long end = System.currentTimeMillis() + 300;
		waitUntil(() -> System.currentTimeMillis() > end);
		assertEquals(View.VISIBLE, done.payButton.getVisibility());
		assertNull(ShadowToast.getTextOfLatestToast());

		// With this answer string the pay click reports success and hides the button.
		AliPay.setAnswer("resultStatus={9000};memo={};result={}");
		done.findViewById(R.id.ljzf_bt).performClick();
		assertEquals("支付成功", toast());
		assertEquals(View.INVISIBLE, done.payButton.getVisibility());

		done.findViewById(R.id.ckxq_bt).performClick();
		Intent detail = next(done);
		assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("2024072010000006", detail.getStringExtra("orderNum"));
		// Back sets result code 1, which the ordering screens finish on.
		done.findViewById(R.id.tv_back).performClick();
		assertEquals(1, shadowOf(done).getResultCode());
		assertTrue(done.isFinishing());
	}

	@Test
	public void payBeforeTheOrderLoadsDoesNothing() throws Exception {
		// With the server down, orderForm stays null, so a pay click does nothing and the button
		// stays visible.
		TestServer.stop();
		SubmitSuccessActivity done = success();
		assertEquals("获取订单数据失败", toast());
		done.findViewById(R.id.ljzf_bt).performClick();
		assertEquals(View.VISIBLE, done.payButton.getVisibility());
	}
}
