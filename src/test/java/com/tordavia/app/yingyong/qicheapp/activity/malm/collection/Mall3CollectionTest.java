/*
 * Runs Robolectric tests of the collection screen and its four tabs against the local test server,
 * with user 1 logged in before each test. The tab helper builds the screen once per test, clicks a
 * tab, and waits until the pager has made that tab's fragment and its view. The tests then check
 * paging, empty tabs, removing an item, opening a detail screen and buying. The server is stopped,
 * restarted or given a custom reply inside tests to cover failed and empty replies.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.collection;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.activity.malm.MalmCouponDetailActivity;
import com.tordavia.app.yingyong.qicheapp.activity.malm.MalmGroupDetailActivity;
import com.tordavia.app.yingyong.qicheapp.activity.malm.MalmInfoActivity;
import com.tordavia.app.yingyong.qicheapp.activity.malm.pay.CouponSubmitActivity;
import com.tordavia.app.yingyong.qicheapp.activity.malm.pay.GroupSubmitActivity;
import com.tordavia.app.yingyong.qicheapp.activity.malm.pay.SingleSubmitActivity;
import com.tordavia.app.yingyong.qicheapp.activity.malm.singleproduct.SingleProDetailActivity;
import com.tordavia.app.yingyong.qicheapp.bean.Commodity;
import com.tordavia.app.yingyong.qicheapp.bean.CouponsForm;
import com.tordavia.app.yingyong.qicheapp.bean.TeamBuyBean;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 1-4: my collections in four tabs, removing one, opening and buying a collected item. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class Mall3CollectionTest {
	/**
	 * Reassigned when a test restarts the server, so later store reads use the running instance.
	 */
	AppServer server;
	/**
	 * Shared by tab calls within one test. It is built by the first call and reused by later ones,
	 * unless a test sets it itself.
	 */
	CollectionActivity activity;

	@Before
	public void startServer() throws Exception {
		server = TestServer.start();
		// The collection screen lists the logged-in user's items, so a user id must be in prefs
		// before it is built.
		logIn("1");
	}

	@After
	public void stopServer() {
		TestServer.stop();
	}

	/** Opens the screen as MyMallFragment's row does and selects tab position. */
	<T extends Fragment> T tab(int position, Class<T> type) throws Exception {
		// Builds the screen only on the first call, so later calls switch tabs on the same
		// activity.
		if (activity == null) {
			activity = Robolectric.buildActivity(CollectionActivity.class).setup().get();
		}
		// The first child of the sliding tab view holds the tab buttons in tab order.
		ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.mAbSlidingTabView)).getChildAt(0);
		tabs.getChildAt(position).performClick();
		// The pager creates the fragment and its view after the click, so this waits for both
		// before the test reads the fragment's list.
		waitUntil(() -> fragment(type) != null && fragment(type).getView() != null);
		return fragment(type);
	}

	<T> T fragment(Class<T> type) {
		// Returns the first fragment of the given class among those the activity's manager holds,
		// or null when there is none.
		for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
			if (type.isInstance(f)) {
				return type.cast(f);
			}
		}
		return null;
	}

	@Test
	public void tabsListTheUsersCollectionsPageByPage() throws Exception {
		GroupBuyCollFragment groups = tab(0, GroupBuyCollFragment.class);
		// User 1 has two group-buy collections, and the first row shows its name in square
		// brackets.
		waitUntil(() -> dataRows(groups.listView) == 2);
		assertEquals("[打蜡洗车套餐]", text(row(groups.listView, 0), R.id.coll_lvitem_storename_tv));

		CommodityCollFragment products = tab(1, CommodityCollFragment.class);
		// The first product page holds 5 of the user's 6 products, as getTotal shows.
		waitUntil(() -> dataRows(products.listView) == 5);
		assertEquals(6, products.getTotal());
		assertEquals("[汽车座套四季通用]", text(row(products.listView, 0), R.id.coll_lvitem_storename_tv));
		assertEquals("010-88886666", text(row(products.listView, 0), R.id.coll_lvitem_tel_tv));
		// a failed load-more asks for the same page again
		TestServer.stop();
		products.listView.getFooterView().performClick();
		assertEquals("获取列表失败", toast());
		server = TestServer.start();
		products.listView.getFooterView().performClick();
		waitUntil(() -> dataRows(products.listView) == 6);
		assertTrue(products.loadedAll);
		products.listView.getFooterView().performClick();
		// Once loadedAll is set, a further footer click leaves pageOffset at 2.
		assertEquals(2, products.pageOffset);

		tab(2, CouponCollFragment.class);
		SellerCollFragment sellers = tab(3, SellerCollFragment.class);
		waitUntil(() -> dataRows(sellers.listView) == 1);
		assertEquals("[车之家汽车服务] 车之家五道口店", text(row(sellers.listView, 0), R.id.coll_lvitem_storename_tv));

		// the pager dropped the products tab's view and makes it again: its new list pages from the start
		assertNull(products.getView());
		tab(2, CouponCollFragment.class);
		tab(1, CommodityCollFragment.class);
		waitUntil(() -> dataRows(products.listView) == 5);
		products.listView.getFooterView().performClick();
		waitUntil(() -> dataRows(products.listView) == 6);
		assertEquals(6, dataRows(products.listView));
	}

	@Test
	public void emptyTabSaysSo() throws Exception {
		// User 2's first tab is empty, so the screen shows the empty toast as soon as it opens.
		logIn("2");
		activity = Robolectric.buildActivity(CollectionActivity.class).setup().get();
		assertEquals("您还没有添加该收藏", toast());
		waitUntil(() -> fragment(CommodityCollFragment.class) != null
				&& fragment(CommodityCollFragment.class).getTotal() == 1);
		tab(1, CommodityCollFragment.class);
		// The products tab has one item, so no toast follows the one cleared by toast().
		assertNull(ShadowToast.getTextOfLatestToast());
		tab(2, CouponCollFragment.class);
		assertEquals("您还没有添加该收藏", toast());

		// a page with no list at all is an empty page too
		for (String kind : new String[] { "groupbuy", "commodity", "coupon", "seller" }) {
			// Every collection request now gets a reply with dataSize 0 and no list. Each tab must
			// still treat this as empty and mark itself fully loaded.
			server.on("appUserCollection_to" + kind + "colls", req -> "{\"dataSize\":0}");
		}
		activity = Robolectric.buildActivity(CollectionActivity.class).setup().get();
		assertEquals("您还没有添加该收藏", toast());
		GroupBuyCollFragment groups = fragment(GroupBuyCollFragment.class);
		CommodityCollFragment products = tab(1, CommodityCollFragment.class);
		CouponCollFragment coupons = tab(2, CouponCollFragment.class);
		SellerCollFragment sellers = tab(3, SellerCollFragment.class);
		// The seller tab names its flag allLoaded, while the other three use loadedAll.
		waitUntil(() -> groups.loadedAll && products.loadedAll && coupons.loadedAll && sellers.allLoaded);
		assertTrue(groups.loadedAll && products.loadedAll && coupons.loadedAll && sellers.allLoaded);
	}

	@Test
	public void removeTakesTheRowOnlyWhenTheServerAgrees() throws Exception {
		CommodityCollFragment products = tab(1, CommodityCollFragment.class);
		waitUntil(() -> dataRows(products.listView) == 5);
		// The id is read before the click, so the store can be checked afterwards for the deleted
		// record.
		String first = products.items.get(0).id;
		row(products.listView, 0).findViewById(R.id.coll_lvitem_cancal_tv).performClick();
		// The row goes and the total drops from 6 to 5 only after the server deletes the record.
		waitUntil(() -> products.getTotal() == 5);
		assertNull(server.store.find("collections", first));
		assertEquals(4, dataRows(products.listView));

		// refused: the record is already gone on the server
		String second = products.items.get(0).id;
		// Deleting the record directly makes the server refuse the removal, so the row and its
		// position stay.
		server.store.delete("collections", second);
		row(products.listView, 0).findViewById(R.id.coll_lvitem_cancal_tv).performClick();
		assertEquals("取消收藏失败", toast());
		assertEquals(4, dataRows(products.listView));
		assertEquals(second, products.items.get(0).id);

		// failed request
		TestServer.stop();
		row(products.listView, 0).findViewById(R.id.coll_lvitem_cancal_tv).performClick();
		assertEquals("获取列表失败", toast());
		assertEquals(4, dataRows(products.listView));
		assertEquals(5, products.getTotal());
	}

	@Test
	public void rowOpensItsDetailScreen() throws Exception {
		CommodityCollFragment products = tab(1, CommodityCollFragment.class);
		waitUntil(() -> dataRows(products.listView) == 5);
		// Position 2 is the second product, id 3. Its id is saved to the Dp pref, and its
		// Commodity is passed to the detail screen.
		products.listView.performItemClick(null, 2, 0);
		Intent detail = next(activity);
		assertEquals(SingleProDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("3", ((Commodity) detail.getSerializableExtra("info")).getId());
		assertEquals("3", AppPrefs.getDpId(RuntimeEnvironment.getApplication()));

		GroupBuyCollFragment groups = tab(0, GroupBuyCollFragment.class);
		waitUntil(() -> dataRows(groups.listView) == 2);
		// Each tab saves the clicked item's id to its own pref before opening its detail screen:
		// Tuan Gou for group buys, Yhq for coupons, Yu Yue Store for sellers.
		groups.listView.performItemClick(null, 1, 0);
		detail = next(activity);
		assertEquals(MalmGroupDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("2", AppPrefs.getTuanGouId(RuntimeEnvironment.getApplication()));

		CouponCollFragment coupons = tab(2, CouponCollFragment.class);
		waitUntil(() -> dataRows(coupons.listView) == 2);
		coupons.listView.performItemClick(null, 2, 0);
		detail = next(activity);
		assertEquals(MalmCouponDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("4", AppPrefs.getYhqId(RuntimeEnvironment.getApplication()));

		SellerCollFragment sellers = tab(3, SellerCollFragment.class);
		waitUntil(() -> dataRows(sellers.listView) == 1);
		sellers.listView.performItemClick(null, 1, 0);
		assertEquals(MalmInfoActivity.class.getName(), next(activity).getComponent().getClassName());
		assertEquals("3", AppPrefs.getYuYueStoreId(RuntimeEnvironment.getApplication()));
	}

	@Test
	public void buyNowOpensTheSubmitScreenWithTheItem() throws Exception {
		CommodityCollFragment products = tab(1, CommodityCollFragment.class);
		waitUntil(() -> dataRows(products.listView) == 5);
		// The buy button sits inside row index 1, so clicking it passes that row's item, id 3, to
		// the submit screen.
		row(products.listView, 1).findViewById(R.id.coll_lvitem_buynow_tv).performClick();
		Intent buy = next(activity);
		assertEquals(SingleSubmitActivity.class.getName(), buy.getComponent().getClassName());
		assertEquals("3", ((Commodity) buy.getSerializableExtra("info")).getId());

		GroupBuyCollFragment groups = tab(0, GroupBuyCollFragment.class);
		waitUntil(() -> dataRows(groups.listView) == 2);
		row(groups.listView, 1).findViewById(R.id.coll_lvitem_buynow_tv).performClick();
		buy = next(activity);
		assertEquals(GroupSubmitActivity.class.getName(), buy.getComponent().getClassName());
		assertEquals("3", ((TeamBuyBean) buy.getSerializableExtra("info")).getId());

		CouponCollFragment coupons = tab(2, CouponCollFragment.class);
		waitUntil(() -> dataRows(coupons.listView) == 2);
		// Coupon rows have a use-now button in place of buy-now. It opens CouponSubmitActivity
		// with the row's CouponsForm.
		View usenow = row(coupons.listView, 0).findViewById(R.id.coll_lvitem_usenow_tv);
		usenow.performClick();
		buy = next(activity);
		assertEquals(CouponSubmitActivity.class.getName(), buy.getComponent().getClassName());
		CouponsForm coupon = (CouponsForm) buy.getSerializableExtra("info");
		assertNotNull(coupon);
		assertEquals("2", coupon.getId());
	}
}
