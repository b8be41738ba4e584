/*
 * Checks that the feedback screen sends its text together with the saved login name, and that a
 * refusal or failure keeps the screen open. The main looper runs in paused mode, so server
 * outcomes are awaited with waitUntil before asserting. An empty text is refused before any
 * request is made. Stopping the server mid-test makes the request fail, and the table size taken
 * at the start shows that nothing was stored.
 */
package com.tordavia.app.yingyong.qicheapp.activity.set;

import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.tordavia.app.yingyong.qicheapp.R;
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

import java.util.List;

import appserver.AppServer;
import appserver.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static appserver.TestServer.waitUntil;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SetFeedbackTest {
	AppServer server;

	@Before
	public void startServer() throws Exception {
		server = TestServer.start();
	}

	@After
	public void stopServer() {
		TestServer.stop();
	}

	/**
	 * Builds a fresh FeedbackActivity, types the text and clicks submit, then returns without
	 * waiting so each caller chooses what to await.
	 */
	FeedbackActivity submit(String text) {
		FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
		((EditText) activity.findViewById(R.id.feedback_content_et)).setText(text);
		activity.findViewById(R.id.feedback_submit_bt).performClick();
		return activity;
	}

	@Test
	public void feedbackIsSentAndStored() throws Exception {
		// The login name saved here is what the server row must record as userName.
		AppPrefs.saveLoginName(RuntimeEnvironment.getApplication(), "zhangsan");
		FeedbackActivity activity = submit("洗车预约希望能选时间段");
		waitUntil(activity::isFinishing);
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
		List<JSONObject> rows = server.store.table("feedbacks");
		// The last row is the one this submission added; any rows already in the table come before
		// it.
		JSONObject row = rows.get(rows.size() - 1);
		assertEquals("洗车预约希望能选时间段", row.getString("content"));
		assertEquals("zhangsan", row.getString("userName"));
	}

	@Test
	public void emptyTextOrFailedRequestKeepsTheScreen() throws Exception {
		int before = server.store.table("feedbacks").size();
		FeedbackActivity empty = submit("");
		assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
		assertFalse(empty.isFinishing());

		// Stopping the server before submitting makes the request fail rather than be refused.
		TestServer.stop();
		FeedbackActivity failed = submit("服务器没有回应");
		waitUntil(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("提交失败", ShadowToast.getTextOfLatestToast());
		assertFalse(failed.isFinishing());
		// The activity's dialog must exist, showing it was opened for the request, and must no
		// longer be showing after the failure.
		assertTrue(failed.dialog != null && !failed.dialog.isShowing());
		assertEquals(before, server.store.table("feedbacks").size());
	}
}
