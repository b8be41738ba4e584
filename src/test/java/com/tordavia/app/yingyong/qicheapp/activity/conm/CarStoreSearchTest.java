/*
 * Tests store search by name against eleven seeded stores. A search shows the total and the first
 * page of up to 10 stores, and the footer loads further pages. Each keyword searched is appended
 * to a comma-separated history in the "search_history" preferences. Opening a result stores its id
 * and starts the store screen. The other tests cover the empty view shown when nothing matches,
 * and filling the input from the history, deleting one entry and clearing them all.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.activity.malm.MalmInfoActivity;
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

import static com.tordavia.app.yingyong.qicheapp.activity.conm.CarTestSupport.idle;
import static appserver.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** J12: stores are searched by name, page by page, and the keywords kept as history. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CarStoreSearchTest {
	AppServer server;

	@Before
	public void startServer() throws Exception {
		server = TestServer.start();
		// Seeds 星光洗车1店 to 星光洗车11店. "星光洗车1" therefore matches stores 1, 10 and 11, which gives the
		// 3 results asserted below.
		for (int i = 1; i <= 11; i++) {
			JSONObject store = new JSONObject();
			store.put("storeName", "星光洗车" + i + "店");
			store.put("telephone", "0351-70000" + i);
			store.put("address", "星光路" + i + "号");
			store.put("sellerId", "9");
			server.store.insert("stores", store);
		}
	}

	@After
	public void stopServer() {
		TestServer.stop();
	}

	/**
	 * Reads the saved history, a list with a comma after each entry. It returns null once the key
	 * has been removed.
	 */
	String history() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("search_history", Context.MODE_PRIVATE)
				.getString("history", null);
	}

	void search(SearchActivity activity, String keyword) throws Exception {
		activity.searchInput.setText(keyword);
		int before = activity.total;
		activity.findViewById(R.id.store_search_btn).performClick();
		// The result text still holds "共搜索出" from the previous search, so the wait also needs the
		// total to change. The first page holds min(10, total) stores, for example 10 of 11 or 3
		// of 3.
		waitUntil(() -> activity.resultView.getText().toString().contains("共搜索出")
				&& activity.stores.size() == Math.min(10, activity.total) && activity.total != before);
	}

	@Test
	public void storesArePagedAndARowOpensTheStore() throws Exception {
		SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
		search(activity, "星光洗车1");
		assertEquals("共搜索出3条结果", activity.resultView.getText().toString());
		search(activity, "星光洗车");
		assertEquals("共搜索出11条结果", activity.resultView.getText().toString());
		assertEquals(10, activity.stores.size());
		// a load that fails stops the footer, and the next load asks for the same page
		TestServer.stop();
		activity.resultList.getFooterView().performClick();
		waitUntil(() -> "获取列表失败".equals(ShadowToast.getTextOfLatestToast()));
		// After the failure the footer goes back to its idle label, so it can be clicked again.
		assertEquals("加载更多", ((TextView) activity.resultList.getFooterView().getChildAt(1)).getText().toString());
		// startServer starts the server again and inserts the 11 stores again, and the retry then
		// brings the list to 10 + 1 = 11.
		startServer();
		activity.resultList.getFooterView().performClick();
		waitUntil(() -> activity.stores.size() == 11);
		assertEquals(11, activity.stores.size());
		// Keywords are kept in the order they were searched, each followed by a comma.
		assertEquals("星光洗车1,星光洗车,", history());

		// Item position 1 is stores.get(0), so item positions are one ahead of list indexes.
		activity.resultList.performItemClick(null, 1, 1);
		assertEquals(activity.stores.get(0).getId(), AppPrefs.getYuYueStoreId(activity));
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(MalmInfoActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void noMatchShowsTheEmptyView() throws Exception {
		SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
		activity.searchInput.setText("没有这家店");
		activity.findViewById(R.id.store_search_btn).performClick();
		// With no match the empty view is shown and the results layout is hidden.
		waitUntil(() -> activity.noItemLayout.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, activity.resultLayout.getVisibility());
	}

	@Test
	public void historyFillsTheInputAndCanBeRemoved() throws Exception {
		// commit writes the history at once, so it is already there when the screen starts and
		// reads it.
		RuntimeEnvironment.getApplication().getSharedPreferences("search_history", Context.MODE_PRIVATE).edit()
				.putString("history", "洗车,保养,").commit();
		SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.store_search_history_lv);
		idle();
		assertEquals(View.VISIBLE, activity.historyLayout.getVisibility());
		// Tapping the second entry copies "保养" into the input.
		list.performItemClick(list.getChildAt(1), 1, 1);
		assertEquals("保养", activity.searchInput.getText().toString());
		// The remove icon on the first row deletes "洗车" and leaves "保养,".
		list.getChildAt(0).findViewById(R.id._iv).performClick();
		assertEquals("保养,", history());
		// Clearing removes the stored key, so history() returns null, and the history layout is
		// hidden.
		activity.findViewById(R.id.store_search_clear).performClick();
		assertEquals(null, history());
		assertFalse(activity.historyLayout.getVisibility() == View.VISIBLE);
	}
}
