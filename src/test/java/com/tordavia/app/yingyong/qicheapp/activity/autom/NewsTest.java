/*
 * Exercises the news screens end to end against TestServer: the paged list with its banner, the
 * article opened from a row, the reply list with quoted parent replies, and posting a reply. Each
 * test starts a new server, and assertions can read back its store. Data arrives asynchronously,
 * so tests wait on the activities' lists. Login is simulated by writing a user id, a login name
 * and the first-login mark into AppPrefs before an activity is built. Failure cases swap one
 * server handler or stop the server, then wait for the error toast.
 */
package com.tordavia.app.yingyong.qicheapp.activity.autom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.activity.perm.LoginActivity;
import com.tordavia.app.yingyong.qicheapp.bean.UserInfo;
import com.tordavia.app.yingyong.qicheapp.bean.news.NewsForm;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;
import com.tordavia.app.yingyong.qicheapp.util.PageUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import appserver.AppServer;
import appserver.Store;
import appserver.TestServer;

import static appserver.TestServer.waitFor;

/** News list, article, replies and posting a reply, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
	/**
	 * The server returned by setUp, used to read its store and to replace request handlers.
	 */
	AppServer server;
	/**
	 * Application context for the AppPrefs writes, which activities built later in the same test
	 * then read.
	 */
	Context context = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
	}

	@After
	public void tearDown() {
		TestServer.stop();
	}

	/** The text a list row shows in the view with this id. */
	static String rowText(ListView list, int position, int id) {
		// Each call builds a new view from the adapter, so it shows the data as it is at that
		// moment.
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	static void clickRow(ListView list, int position) {
		// The position is passed as both position and id, so a handler that reads either one sees
		// the same row.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	/** A pull down at the top of the list. */
	static void pullDown(ListView list) {
		long t = SystemClock.uptimeMillis();
		// Down at y 10 and up at y 210, 100 ms apart, make a 200-pixel drag from the top, which
		// the list takes as a pull-down refresh.
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 210, 0));
	}

	static String fetch(String url) throws Exception {
		try (InputStream in = new URL(url).openStream()) {
			// The URL is the one the WebView was told to load. Reading it checks the server's page
			// body, decoded as UTF-8.
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	void login(String id, String name) {
		UserInfo user = new UserInfo();
		user.setId(id);
		AppPrefs.saveUserInfo(context, user);
		AppPrefs.saveLoginName(context, name);
		// These three writes are what make the reply screen treat the user as logged in within
		// these tests. The stored name is what a posted reply shows as its author.
		AppPrefs.markFirstLogin(context);
	}

	NewsReplyActivity openReplies() throws InterruptedException {
		// The item is built from JSON with id 1, the article whose seven replies the server holds.
		// Five of them come on the first page.
		NewsForm news = JSON.parseObject("{\"id\":\"1\",\"title\":\"油价下周或迎年内第三次下调\","
				+ "\"createDate\":\"2015-06-20 09:30:00\"}", NewsForm.class);
		NewsReplyActivity activity = Robolectric.buildActivity(NewsReplyActivity.class,
				new Intent(context, NewsReplyActivity.class).putExtra("news", news)).setup().get();
		// Five replies make the first page.
		waitFor(() -> activity.replies.size() == 5);
		return activity;
	}

	@Test
	public void newsListPagesAndRefreshStartsAgainAtFirstPage() throws Exception {
		NewsActivity activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
		waitFor(() -> activity.newsForms.size() == 5 && activity.slidingPlayView.getCount() == 2);
		assertEquals("新车资讯", activity.slidingForms.get(0).getName());
		// rows start at position 2, after the pull header and the banner
		assertEquals("油价下周或迎年内第三次下调", rowText(activity.newsListView, 2, R.id.title_tv));
		assertEquals("7评论", rowText(activity.newsListView, 2, R.id.reply_tv));
		assertFalse(activity.isDestroyed());
		// the load-more footer row opens no article
		clickRow(activity.newsListView, activity.newsListView.getCount() - 1);
		assertNull(shadowOf(activity).getNextStartedActivity());

		// After the footer click two more articles arrive, seven in all. They fill positions 2 to
		// 8, so the last one sits at position 8.
		activity.newsListView.getFooterView().performClick();
		waitFor(() -> activity.newsForms.size() == 7);
		assertEquals("驾驶证新规本月起实施", rowText(activity.newsListView, 8, R.id.title_tv));

		pullDown(activity.newsListView);
		// The refresh replaces the list with the first page again, so the size drops from seven
		// back to five.
		waitFor(() -> activity.newsForms.size() == 5);
		assertEquals("油价下周或迎年内第三次下调", rowText(activity.newsListView, 2, R.id.title_tv));
		// after a refresh the list pages on again
		activity.newsListView.getFooterView().performClick();
		waitFor(() -> activity.newsForms.size() == 7);
	}

	@Test
	public void rowOpensArticleFromServerAndItsReplies() throws Exception {
		NewsActivity list = Robolectric.buildActivity(NewsActivity.class).setup().get();
		waitFor(() -> list.newsForms.size() == 5);
		// Position 3 is the second article, whose id is 2, as the detail URL shows.
		clickRow(list.newsListView, 3);
		Intent intent = shadowOf(list).getNextStartedActivity();
		assertEquals(NewsDetailActivity.class.getName(), intent.getComponent().getClassName());

		NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
		String url = shadowOf((WebView) detail.findViewById(R.id.news_content_wv)).getLastLoadedUrl();
		assertEquals(PageUtil.toAbsoluteUrl("app/appNews_getDetail?id=2"), url);
		assertTrue(fetch(url).contains("新款紧凑型SUV正式上市"));

		detail.findViewById(R.id.reply_iv).performClick();
		Intent replies = shadowOf(detail).getNextStartedActivity();
		assertEquals(NewsReplyActivity.class.getName(), replies.getComponent().getClassName());
		// The reply button passes the NewsForm itself as the news extra, so the reply screen gets
		// the same id.
		assertEquals("2", ((NewsForm) replies.getSerializableExtra("news")).id);
	}

	@Test
	public void repliesShowQuotedParentsAndPage() throws Exception {
		NewsReplyActivity activity = openReplies();
		assertEquals("发表日期 : 2015-06-20       7 回复", activity.infoView.getText().toString());
		// newest first: position 1 is floor 7, position 5 is floor 3, which answers floor 1
		assertEquals("7 楼", rowText(activity.replyListView, 1, R.id.floor_tv));
		View row = activity.replyListView.getAdapter().getView(5, null, activity.replyListView);
		// Because floor 3 answers floor 1, its quoted block is made visible and filled from the
		// parent reply.
		assertEquals(View.VISIBLE, row.findViewById(R.id.inside_ll).getVisibility());
		assertEquals("zhangsan  发表在  1 楼", ((TextView) row.findViewById(R.id.inside_info_tv)).getText().toString());
		assertEquals("说得好", ((TextView) row.findViewById(R.id.inside_content_tv)).getText().toString());

		// Paging on adds the remaining two of the seven replies.
		activity.replyListView.getFooterView().performClick();
		waitFor(() -> activity.replies.size() == 7);
	}

	@Test
	public void answerToReplyWhenLoggedInIsStoredAndShown() throws Exception {
		login("2", "lisi");
		NewsReplyActivity activity = openReplies();
		// Row 1 is the newest reply. Tapping its reply link makes the next post answer it, which
		// is why the new row quotes that reply's content.
		View row = activity.replyListView.getAdapter().getView(1, null, activity.replyListView);
		row.findViewById(R.id.reply_tv).performClick();
		((EditText) activity.findViewById(R.id.write_et)).setText("我也这么想");
		activity.findViewById(R.id.ok_tv).performClick();
		// The post is sent asynchronously and the success toast marks its end. After that, the new
		// reply heads the list without a reload.
		waitFor(() -> "发表成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("我也这么想", rowText(activity.replyListView, 1, R.id.content_tv));
		assertEquals("lisi", rowText(activity.replyListView, 1, R.id.username_tv));
		assertEquals("好消息", rowText(activity.replyListView, 1, R.id.inside_content_tv));

		// The refresh reloads from the server, which shows the reply was stored. It is now floor
		// 8, and the header count rises from 7 to 8.
		pullDown(activity.replyListView);
		waitFor(() -> activity.replies.size() == 5);
		assertEquals("我也这么想", rowText(activity.replyListView, 1, R.id.content_tv));
		assertEquals("8 楼", rowText(activity.replyListView, 1, R.id.floor_tv));
		assertEquals("好消息", rowText(activity.replyListView, 1, R.id.inside_content_tv));
		assertEquals("发表日期 : 2015-06-20       8 回复", activity.infoView.getText().toString());
	}

	@Test
	public void replyNotLoggedInOpensLoginAndEmptyReplyIsRefused() throws Exception {
		NewsReplyActivity activity = openReplies();
		// With no login in AppPrefs, the send button opens LoginActivity with extra DW set to 1
		// instead of posting. A row's reply link does the same.
		activity.findViewById(R.id.ok_tv).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(1, intent.getIntExtra("DW", 0));
		View row = activity.replyListView.getAdapter().getView(1, null, activity.replyListView);
		row.findViewById(R.id.reply_tv).performClick();
		assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("DW", 0));

		login("2", "lisi");
		// Once logged in, empty text is refused on the device, and the store still holds only the
		// article's seven replies.
		activity.findViewById(R.id.ok_tv).performClick();
		assertEquals("回复内容不能为空", ShadowToast.getTextOfLatestToast());
		assertEquals(7, server.store.where("news_replies", "newsId", "1").size());
	}

	@Test
	public void refusedReplyAndFailedReplyListAreReported() throws Exception {
		// User 99 is not in the server's store, so the post is refused and the list keeps its five
		// rows.
		login("99", "nobody");
		NewsReplyActivity activity = openReplies();
		((EditText) activity.findViewById(R.id.write_et)).setText("你好");
		activity.findViewById(R.id.ok_tv).performClick();
		waitFor(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(5, activity.replies.size());

		// The reply-list path is made to answer with code 201 and no data, and the next refresh
		// must report that as a failure.
		server.on("appNews_getReplyList", req -> Store.reply("201", "没有这条资讯", null));
		pullDown(activity.replyListView);
		waitFor(() -> "获取失败".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void failedListRequestIsReported() throws Exception {
		// Stopping the server before the list activity is built makes its very first request fail.
		TestServer.stop();
		Robolectric.buildActivity(NewsActivity.class).setup();
		waitFor(() -> "获取列表失败".equals(ShadowToast.getTextOfLatestToast()));
	}
}
