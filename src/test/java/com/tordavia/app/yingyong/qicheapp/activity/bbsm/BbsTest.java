/*
 * Covers the forum screens against TestServer: the board list, a board's topics, a topic's floors
 * five to a page, and the reply form. The topic to show is passed through AppPrefs (saveTuan)
 * rather than an intent extra, so writing that preference before building an activity chooses what
 * it shows. The floor being answered is also read back from AppPrefs. The topic screen's floors
 * appear after its WebView reports the page finished, so the tests send that event themselves.
 * Stored replies are checked by paging to the floors the server returns.
 */
package com.tordavia.app.yingyong.qicheapp.activity.bbsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.bean.UserInfo;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;
import com.tordavia.app.yingyong.qicheapp.util.PageUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServer;
import appserver.TestServer;

import static appserver.TestServer.waitFor;

/** Forum: boards, a board's topics, a topic's floors by page, and replying. */
@RunWith(RobolectricTestRunner.class)
public class BbsTest {
	/**
	 * The server from setUp, kept for reading its store.
	 */
	AppServer server;
	Context context = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
	}

	@After
	public void tearDown() {
		TestServer.stop();
	}

	static void waitForToast(String text) throws InterruptedException {
		// Only the latest toast is compared. A second wait for the same text therefore needs the
		// toasts cleared first, or it would pass at once.
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	static View row(ListView list, int position) {
		// Builds a fresh row view. Positions include any header rows the list adds.
		return list.getAdapter().getView(position, null, list);
	}

	static String rowText(ListView list, int position, int id) {
		return ((TextView) row(list, position).findViewById(id)).getText().toString();
	}

	/** Robolectric loads no page, so this sends the "page finished" that Android sends the page's client. */
	static void pageFinished(WebView web) {
		shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
	}

	/** Opens topic 7 (seven floors, five a page) with its page loaded, as Android would load it. */
	BbsPostActivity openTopic() throws InterruptedException {
		// The topic id goes through AppPrefs, which BbsPostActivity reads when it is created.
		AppPrefs.saveTuan(context, "7");
		BbsPostActivity activity = Robolectric.buildActivity(BbsPostActivity.class).setup().get();
		pageFinished(activity.postWebView);
		// The page text reads current/total. Seven floors at five a page make two pages, so 1/2
		// marks the first page as loaded.
		waitFor(() -> "1/2".equals(activity.pageText.getText().toString()));
		return activity;
	}

	void login(String id) {
		UserInfo user = new UserInfo();
		user.setId(id);
		AppPrefs.saveUserInfo(context, user);
		AppPrefs.markFirstLogin(context);
	}

	@Test
	public void boardsShowCountsAndOpenTheirTopics() throws Exception {
		MainBbsActivty activity = Robolectric.buildActivity(MainBbsActivty.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.bbs_lv);
		// Five boards come back. The first board's count shows its seven topics.
		waitFor(() -> list.getAdapter().getCount() == 5);
		assertEquals("车友会", rowText(list, 0, R.id.head_tv));
		assertEquals("7", rowText(list, 0, R.id.head_number_tv));
		assertEquals("在线答疑", rowText(list, 4, R.id.head_tv));

		// This list has no header row, so row 1 is the second board and its section id is 2.
		list.performItemClick(row(list, 1), 1, 1);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(BbsTopicActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("2", intent.getExtras().getString("sectionId"));
	}

	@Test
	public void topicsPageRefreshAndOpenATopic() throws Exception {
		BbsTopicActivity activity = Robolectric.buildActivity(BbsTopicActivity.class,
				new Intent(context, BbsTopicActivity.class).putExtra("sectionId", "1")).setup().get();
		// Section 1 holds seven topics, shown five at a time.
		waitFor(() -> activity.cards.size() == 5);
		assertEquals("车友会", activity.sectionNameTv.getText().toString());
		assertEquals("7", activity.cardCountTv.getText().toString());
		// newest first, rows start at position 1 after the pull header
		assertEquals("冬季胎换季经验", rowText(activity.cardListView, 1, R.id.card_title_tv));
		assertEquals("7", rowText(activity.cardListView, 1, R.id.card_reply_number_tv));

		activity.cardListView.getFooterView().performClick();
		waitFor(() -> activity.cards.size() == 7);
		// Positions 1 to 7 hold the seven topics newest first, so position 7 is the oldest.
		assertEquals("新人报到", rowText(activity.cardListView, 7, R.id.card_title_tv));
		// all loaded: another pull up asks for nothing
		activity.cardListView.getFooterView().performClick();
		// No request is made, so one idle of the main looper is enough to show the count stays at
		// seven.
		ShadowLooper.idleMainLooper();
		assertEquals(7, activity.cards.size());

		long t = SystemClock.uptimeMillis();
		activity.cardListView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		activity.cardListView.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 210, 0));
		waitFor(() -> activity.cards.size() == 5);

		// Row 2 is the second-newest topic. Its id, 6, is stored in AppPrefs as the topic to open.
		activity.cardListView.performItemClick(row(activity.cardListView, 2), 2, 2);
		assertEquals("6", AppPrefs.getTuan(activity));
		assertEquals(BbsPostActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		// a failed refresh is reported and its indicator stops
		TestServer.stop();
		activity.cardListView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		activity.cardListView.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 210, 0));
		waitForToast("获取列表失败");
		// The header's first child is the refresh indicator, which must be hidden again after the
		// failure.
		assertEquals(View.GONE, activity.cardListView.getHeaderView().getChildAt(0).getVisibility());
	}

	@Test
	public void topicPageAndFloorsWithPreviousAndNext() throws Exception {
		BbsPostActivity activity = openTopic();
		assertEquals(PageUtil.toAbsoluteUrl("app/appbbscard_getbbsdetail?id=7"),
				shadowOf(activity.postWebView).getLastLoadedUrl());
		assertEquals(5, activity.threads.size());
		// Floors run oldest first, so row 1 is floor 1, unlike the newest-first topic list.
		assertEquals("第1楼的回复", rowText(activity.replyListView, 1, R.id.neirong));

		// Previous on the first page and next on the last page only show a toast, and the page
		// text stays the same.
		activity.findViewById(R.id.shangyiye_iv).performClick();
		assertEquals("已经是第一页了", ShadowToast.getTextOfLatestToast());
		activity.findViewById(R.id.xiayiye_iv).performClick();
		waitFor(() -> "2/2".equals(activity.pageText.getText().toString()));
		assertEquals("第6楼的回复", rowText(activity.replyListView, 1, R.id.neirong));
		activity.findViewById(R.id.xiayiye_iv).performClick();
		assertEquals("数据加载完毕", ShadowToast.getTextOfLatestToast());
		activity.findViewById(R.id.shangyiye_iv).performClick();
		waitFor(() -> "1/2".equals(activity.pageText.getText().toString()));

		// pulling up at the end of the floors goes to the next page
		activity.replyListView.getFooterView().performClick();
		waitFor(() -> "2/2".equals(activity.pageText.getText().toString()));
		// The second page holds the remaining two of the seven floors.
		assertEquals(2, activity.threads.size());
	}

	@Test
	public void replyToTopicAndToFloorWhenLoggedInAreStored() throws Exception {
		login("2");
		BbsPostActivity post = openTopic();
		// The reply bar starts BbsThreadsActivity, and a successful post finishes it.
		post.findViewById(R.id.huitie_ll).performClick();
		Intent intent = shadowOf(post).getNextStartedActivity();
		assertEquals(BbsThreadsActivity.class.getName(), intent.getComponent().getClassName());
		BbsThreadsActivity reply = Robolectric.buildActivity(BbsThreadsActivity.class, intent).setup().get();
		((EditText) reply.findViewById(R.id.content)).setText("一起去");
		reply.findViewById(R.id.wancheng).performClick();
		waitForToast("发表成功");
		assertTrue(reply.isFinishing());

		// a floor's own reply button, shown once the floor is tapped
		View floor = row(post.replyListView, 3);
		// Position 3 is floor 3. The tap reveals that floor's reply button, whose click stores 3
		// in AppPrefs as the floor being answered.
		post.replyListView.performItemClick(floor, 3, 3);
		floor.findViewById(R.id.huifu_iv).performClick();
		assertEquals("3", AppPrefs.getLou(post));
		reply = Robolectric.buildActivity(BbsThreadsActivity.class, shadowOf(post).getNextStartedActivity()).setup().get();
		((EditText) reply.findViewById(R.id.content)).setText("回复三楼");
		// Clearing the toasts makes the wait below see the second post's toast, not the first
		// one's.
		ShadowToast.reset();
		reply.findViewById(R.id.wancheng).performClick();
		waitForToast("发表成功");

		post.findViewById(R.id.xiayiye_iv).performClick();
		// After two posts the topic has nine floors, so page 2 holds floors 6 to 9 as four rows.
		// The first new reply, floor 8, is at position 3.
		waitFor(() -> "2/2".equals(post.pageText.getText().toString()) && post.threads.size() == 4);
		assertEquals("一起去", rowText(post.replyListView, 3, R.id.neirong));
		assertEquals("8", rowText(post.replyListView, 3, R.id.loushu));
		assertEquals("lisi", rowText(post.replyListView, 3, R.id.username));
		assertEquals("回复三楼", rowText(post.replyListView, 4, R.id.neirong));
		// The floor reply is stored as thread 10 with floor 3 as its parent.
		assertEquals("3", server.store.find("bbs_threads", "10").getString("fatherThreadsId"));
	}

	@Test
	public void replyNotLoggedInIsRefusedAndFailedFloorRequestIsReported() throws Exception {
		AppPrefs.saveTuan(context, "7");
		// Built with no intent. The topic comes from the AppPrefs value set just above.
		BbsThreadsActivity reply = Robolectric.buildActivity(BbsThreadsActivity.class).setup().get();
		((EditText) reply.findViewById(R.id.content)).setText("一起去");
		reply.findViewById(R.id.wancheng).performClick();
		// When no one is logged in, the form refuses the post on the device.
		assertEquals("没有登录", ShadowToast.getTextOfLatestToast());
		// a post the server refuses (no such user) is reported and the form stays
		login("99");
		reply.findViewById(R.id.wancheng).performClick();
		waitForToast("发表失败");
		assertFalse(reply.isFinishing());
		// Neither refused post added a floor, so topic 7 still has seven.
		assertEquals(7, server.store.where("bbs_threads", "cardId", "7").size());

		TestServer.stop();
		// With the server stopped, the floor request sent after the page-finished event fails.
		BbsPostActivity post = Robolectric.buildActivity(BbsPostActivity.class).setup().get();
		pageFinished(post.postWebView);
		waitForToast("获取失败");
	}
}
