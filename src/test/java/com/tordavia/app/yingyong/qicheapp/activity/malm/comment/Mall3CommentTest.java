/*
 * Runs the item comment screens under Robolectric against a local test server, which each test
 * starts before it runs and stops after. open builds ProCommentActivity for an item id. fragment
 * finds an attached fragment by class. page downloads whatever a WebView last loaded so its HTML
 * can be searched for comment text. Because the looper is paused, replies arrive later, so each
 * check first waits with waitUntil. The writing test builds WriteCommentActivity from a
 * BuyListBean, then checks both the screen's result and the rows the server stored.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.comment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.alibaba.fastjson.JSONObject;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.bean.BuyListBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import appserver.AppServer;
import appserver.TestServer;

import static com.tordavia.app.yingyong.qicheapp.activity.malm.Mall3TestSupport.logIn;
import static com.tordavia.app.yingyong.qicheapp.activity.malm.Mall3TestSupport.text;
import static com.tordavia.app.yingyong.qicheapp.activity.malm.Mall3TestSupport.toast;
import static appserver.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 5 (reading an item's comments by rating) and 6 (writing one for a bought item). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class Mall3CommentTest {
	/**
	 * Holds the running server; tests read its store to see what the app sent.
	 */
	AppServer server;
	ProCommentActivity activity;

	@Before
	public void startServer() throws Exception {
		server = TestServer.start();
	}

	@After
	public void stopServer() {
		TestServer.stop();
	}

	/** Opens the comments as the detail pages' comment() does. */
	void open(String itemId) {
		// setup() takes the screen through create, start and resume, so its comment request has
		// already gone out when this returns.
		activity = Robolectric.buildActivity(ProCommentActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ProCommentActivity.class).putExtra("item_id", itemId))
				.setup().get();
	}

	<T> T fragment(Class<T> type) {
		// Gives the first attached fragment of the class, or null when none is attached yet; the
		// waits below test for null before using the result.
		for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
			if (type.isInstance(f)) {
				return type.cast(f);
			}
		}
		return null;
	}

	static String page(WebView view) throws Exception {
		// The shadow WebView renders nothing, so the test fetches the last loaded URL itself and
		// decodes the body as UTF-8, which lets Chinese comment text be matched.
		try (InputStream in = new URL(shadowOf(view).getLastLoadedUrl()).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	public void summaryBarsAndTabsByRating() throws Exception {
		open("1");
		CommentSummaryFragment summary = fragment(CommentSummaryFragment.class);
		// The summary row is added only after the server answers, so wait for exactly one child
		// before reading it.
		waitUntil(() -> summary.container.getChildCount() == 1);
		View bars = summary.container.getChildAt(0);
		// Item 1's seeded ratings split 60/20/20 across good, middle and bad, and the percentage
		// label must match the good bar.
		assertEquals("60%", text(bars, R.id._percentage));
		assertEquals(60, ((ProgressBar) bars.findViewById(R.id.good_comment_pb)).getProgress());
		assertEquals(20, ((ProgressBar) bars.findViewById(R.id.mid_comment_pb)).getProgress());
		assertEquals(20, ((ProgressBar) bars.findViewById(R.id.bad_comment_pb)).getProgress());
		String all = page((WebView) summary.getView().findViewById(R.id.detail_wv));
		assertTrue(all.contains("做工不错") && all.contains("有点味道"));

		// Child 0 of the tab view holds the tab buttons, and index 3 is the bad-comment tab; its
		// fragment and web view appear only after the click, hence the two-part wait.
		ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.mAbSlidingTabView)).getChildAt(0);
		tabs.getChildAt(3).performClick();
		waitUntil(() -> fragment(BadCommentFragment.class) != null && fragment(BadCommentFragment.class).webView != null);
		WebView bad = fragment(BadCommentFragment.class).webView;
		// The bad tab asks for level 3 alone, so its page has the bad comment and not the good
		// one.
		assertTrue(shadowOf(bad).getLastLoadedUrl().endsWith("from.goodsId=1&from.level=3"));
		assertTrue(page(bad).contains("有点味道"));
		assertFalse(page(bad).contains("做工不错"));
	}

	@Test
	public void noCommentsOrAFailedRequestSaySo() throws Exception {
		// Item 2 has no comments: a toast says so and the summary stays empty.
		open("2");
		assertEquals("暂无评论", toast());
		assertEquals(0, fragment(CommentSummaryFragment.class).container.getChildCount());
		// With the server down, the same screen reports the failed request with a different toast.
		TestServer.stop();
		open("1");
		assertEquals("提交失败", toast());
	}

	@Test
	public void writeARatedCommentAndMarkTheOrder() throws Exception {
		logIn("1");
		// The bean carries the bought item's ids, and position 3 must come back in the result so
		// the caller can find its row.
		BuyListBean bought = new BuyListBean("1");
		bought.id = "4";
		bought.orderGoodsId = "4";
		bought.itemId = "2";
		bought.itemName = "方向盘套";
		bought.orderDate = "2024-06-18 09:10:00";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WriteCommentActivity.class)
				.putExtra("data", bought).putExtra("position", 3);
		WriteCommentActivity write = Robolectric.buildActivity(WriteCommentActivity.class, intent).setup().get();
		// Counts the stored comments first, so the test can show that an empty submit stores
		// nothing.
		int before = server.store.table("item_comments").size();
		write.findViewById(R.id._ok_iv).performClick();
		assertEquals("评论内容不能为空哦", toast());
		assertEquals(before, server.store.table("item_comments").size());

		// The rating is chosen by a touch-down on the middle star view, not by a click; it sets
		// level to "2".
		write.findViewById(R.id._mid).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertEquals("2", write.level);
		((EditText) write.findViewById(R.id._content)).setText("手感很好");
		write.findViewById(R.id._ok_iv).performClick();
		// The screen finishes only after the server accepts the comment.
		waitUntil(write::isFinishing);
		assertEquals("评价成功", toast());
		assertEquals(Activity.RESULT_OK, shadowOf(write).getResultCode());
		assertEquals(3, shadowOf(write).getResultIntent().getIntExtra("position", -1));
		// The comment is stored under the bought item's id "2", and order 4 is flagged isCommended
		// "1".
		List<JSONObject> mine = server.store.where("item_comments", "goodsId", "2");
		assertEquals(1, mine.size());
		assertEquals("2", mine.get(0).getString("level"));
		assertEquals("手感很好", mine.get(0).getString("content"));
		assertEquals("1", server.store.find("orders", "4").getString("isCommended"));
	}
}
