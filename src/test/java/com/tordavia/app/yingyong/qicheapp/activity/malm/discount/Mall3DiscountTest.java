/*
 * Covers the discount card screens: the card page's links, the phone line on the card info screen,
 * the list of stores that take the card and one store's detail, and the card's picture viewer.
 * Started activities are read with next, and views are read with text. Failure cases stop the
 * server before the screen is built, so its first request fails.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.discount;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ViewFlipper;

import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.bean.CardForm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import appserver.AppServer;
import appserver.TestServer;

import static com.tordavia.app.yingyong.qicheapp.activity.malm.Mall3TestSupport.dataRows;
import static com.tordavia.app.yingyong.qicheapp.activity.malm.Mall3TestSupport.next;
import static com.tordavia.app.yingyong.qicheapp.activity.malm.Mall3TestSupport.text;
import static com.tordavia.app.yingyong.qicheapp.activity.malm.Mall3TestSupport.toast;
import static appserver.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 8 (the discount card), 9 (stores taking it and one store) and 10 (the card's pictures). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class Mall3DiscountTest {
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
	public void cardScreenLeadsToItsInfoAndSellersAndDialsTheCardLine() throws Exception {
		DiscountCardActivity card = Robolectric.buildActivity(DiscountCardActivity.class).setup().get();
		// The content root's first child is the page layout, and its children 2 and 3 open the
		// card info and the store list; the indexes depend on the layout's order.
		ViewGroup page = (ViewGroup) ((ViewGroup) card.findViewById(android.R.id.content)).getChildAt(0);
		page.getChildAt(2).performClick();
		Intent info = next(card);
		assertEquals(CardDetailActivity.class.getName(), info.getComponent().getClassName());
		page.getChildAt(3).performClick();
		assertEquals(StoreActivity.class.getName(), next(card).getComponent().getClassName());

		// The card info screen is built from the captured intent, so it gets exactly what the card
		// page sent.
		CardDetailActivity detail = Robolectric.buildActivity(CardDetailActivity.class, info).setup().get();
		assertEquals("01000000000", text(detail, R.id.phone_tv));
		// The call icon starts ACTION_DIAL with a tel: URI, which only opens the dialer with the
		// number filled in.
		detail.findViewById(R.id.call_iv).performClick();
		Intent dial = next(detail);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:01000000000", dial.getDataString());
	}

	@Test
	public void storesTakingTheCardAndOneStore() throws Exception {
		StoreActivity stores = Robolectric.buildActivity(StoreActivity.class).setup().get();
		// Both seeded stores fit on one load, so loadComplete is already set.
		waitUntil(() -> dataRows(stores.listView) == 2);
		assertTrue(stores.loadComplete);
		// Position 1 is the first store, id "1", so one row comes before the data.
		stores.listView.performItemClick(null, 1, 0);
		Intent open = next(stores);
		assertEquals(DiscountCardStoreDetailActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("1", open.getStringExtra("id"));

		DiscountCardStoreDetailActivity store = Robolectric.buildActivity(DiscountCardStoreDetailActivity.class, open)
				.setup().get();
		// The seller arrives asynchronously; the name, the address and the HTML description are
		// filled from it.
		waitUntil(() -> store.seller != null);
		assertEquals("车之家汽车服务", text(store, R.id.sellername_tv));
		assertEquals("北京市海淀区中关村大街1号", text(store, R.id.addr_tv));
		// The description is loaded as HTML data with a base URL, not fetched from a URL.
		assertTrue(shadowOf((WebView) store.findViewById(R.id.webView1)).getLastLoadDataWithBaseURL().data
				.contains("<p>会员卡洗车九折</p>"));
		// The loading dialog must be dismissed once the reply arrives.
		assertFalse(store.loadingDialog.isShowing());
		store.findViewById(R.id.call_iv).performClick();
		assertEquals("tel:010-88886666", next(store).getDataString());
	}

	@Test
	public void failedStoreRequestSaysSoAndDialsNothing() throws Exception {
		// Stopping the server first makes the store request fail: a toast, the dialog dismissed,
		// and since no number was loaded, the call icon starts nothing.
		TestServer.stop();
		DiscountCardStoreDetailActivity store = Robolectric.buildActivity(DiscountCardStoreDetailActivity.class,
				new Intent().putExtra("id", "1")).setup().get();
		assertEquals("获取失败", toast());
		assertFalse(store.loadingDialog.isShowing());
		store.findViewById(R.id.call_iv).performClick();
		assertEquals(null, next(store));
	}

	@Test
	public void cardImageOpensItsPicturesWhichFlip() throws Exception {
		DiscountCardActivity card = Robolectric.buildActivity(DiscountCardActivity.class).setup().get();
		// The card image opens the pictures screen with card 1's CardForm as "cardForm".
		card.findViewById(R.id._iv).performClick();
		Intent open = next(card);
		assertEquals(DiscountCardImagesActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("1", ((CardForm) open.getSerializableExtra("cardForm")).getId());

		DiscountCardImagesActivity images = Robolectric.buildActivity(DiscountCardImagesActivity.class, open).setup().get();
		ViewFlipper flipper = (ViewFlipper) images.findViewById(R.id._image_vf);
		// Each picture becomes one flipper child labelled index/total and titled with the card
		// name.
		waitUntil(() -> flipper.getChildCount() == 2);
		assertEquals("2/2", text(flipper.getChildAt(1), R.id._total));
		assertEquals("会员打折卡", text(flipper.getChildAt(1), R.id._title));
		// Picture paths are built from the test server's port.
		assertEquals("http://127.0.0.1:" + server.port() + "/card/card_1.png", images.imagePaths.get(0));
		images.findViewById(R.id._right).performClick();
		assertEquals(1, flipper.getDisplayedChild());
		// A 50 px leftward fling is ignored (false); a 150 px one is handled (true) and moves the
		// flipper from child 1 back to child 0.
		assertFalse(images.onFling(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 10, 0),
				MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 250, 10, 0), 0, 0));
		assertTrue(images.onFling(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 400, 10, 0),
				MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 250, 10, 0), 0, 0));
		assertEquals(0, flipper.getDisplayedChild());

		// a reply with no picture list: the card has no pictures
		server.on("appCardAction_getCardImages", req -> "{}");
		Robolectric.buildActivity(DiscountCardImagesActivity.class, open).setup();
		assertEquals("抱歉,图片未设置", toast());
	}
}
