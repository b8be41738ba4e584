/*
 * Lists a news item's replies and sends new ones. onCreate reads the NewsForm extra and wires the
 * reply list, the text input and its send button, then calls onRefresh to fetch page 0. The
 * activity is its own pull listener: onRefresh resets paging and empties replies, and onLoadMore
 * moves to the next page while noMoreReplies is false. Replies arrive in ReplyLoadCallback and
 * submissions go to ReplySubmitCallback. A single NewsApi is created lazily and shared by both
 * kinds of request.
 */
package com.tordavia.app.yingyong.qicheapp.activity.autom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.tordavia.app.yingyong.qicheapp.BaseActivity;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.adapter.NewsReplyAdapter;
import com.tordavia.app.yingyong.qicheapp.api.NewsApi;
import com.tordavia.app.yingyong.qicheapp.bean.news.NewsForm;
import com.tordavia.app.yingyong.qicheapp.bean.news.ReplyForm;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;
import com.tordavia.app.yingyong.qicheapp.util.ViewUtil;

import java.util.ArrayList;

public class NewsReplyActivity extends BaseActivity implements AbOnListViewListener {
	private int pageOffset;

	/**
	 * Created once and reused for every list request.
	 */
	private ReqParam listParam;
	private TextView titleView;
	NewsForm news;
	ArrayList<ReplyForm> replies;
	NewsReplyAdapter replyAdapter;
	AbPullListView replyListView;
	TextView infoView;
	EditText inputView;
	private TextView okView;

	private NewsApi replyRequest;
	private HttpCallback listCallback;
	private HttpCallback replyCallback;
	boolean noMoreReplies;

	int replyTotal;

	private void initCallbacks() {
		replyCallback = new ReplySubmitCallback(this);
		listCallback = new ReplyLoadCallback(this);
	}

	/**
	 * The keyboard is hidden before the check, so it also closes when an empty reply is rejected.
	 * Only the exact empty string is rejected.
	 */
	public void submitReply(Activity context, String reply, String newsId) {

		ViewUtil.hideKeyboard(context);

		if ("".equals(reply)) {
			Toast.makeText(context, "回复内容不能为空", Toast.LENGTH_SHORT).show();
			return;
		}

		ReqParam p = new ReqParam();
		p.addParam("rf.newsId", newsId);
		// A non-null id from the adapter makes this a reply to that reply. A null id, which
		// ReplyTouchListener sets on a list tap, sends a top-level reply.
		String parentId = replyAdapter.getReplyId();
		if (parentId != null)
			p.addParam("rf.parentId", parentId);
		p.addParam("rf.content", reply);
		p.addParam("rf.userId", AppPrefs.getCommId(context));

		if (replyRequest == null)
			replyRequest = new NewsApi();
		replyRequest.addNewsReply(context, p, replyCallback);
	}

	public void loadReplies() {

		if (listParam == null) {
			listParam = new ReqParam();
		}

		listParam.addParam("pagerOffset", String.valueOf(pageOffset));
		listParam.addParam("news_id", news.id);

		if (replyRequest == null) {
			replyRequest = new NewsApi();
		}
		replyRequest.getNewsReplies(this, listParam, listCallback);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent d) {
		if (d != null) {
			// requestCode and resultCode are not checked. Bundle.getInt gives 0 for a missing
			// replyresult key, so a returned intent with extras but no such key also refreshes the
			// list.
			switch (d.getExtras().getInt("replyresult")) {
			case 0:
				onRefresh();
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_reply);

		Intent intent = getIntent();
		news = (NewsForm) intent.getExtras().get("news");

		// 初始化回调
		initCallbacks();

		titleView = (TextView) findViewById(R.id.title_tv);
		titleView.setText(news.getTitle());

		infoView = (TextView) findViewById(R.id.news_info_tv);

		replyListView = (AbPullListView) findViewById(R.id.reply_lv);
		replyListView.setFocusable(true);
		replyListView.setFocusableInTouchMode(true);
		replyListView.setOnTouchListener(new ReplyTouchListener(this));

		inputView = (EditText) findViewById(R.id.write_et);
		inputView.setOnFocusChangeListener(new ReplyFocusListener(this));
		okView = (TextView) findViewById(R.id.ok_tv);
		okView.setOnClickListener(new ReplyClickListener(this));

		replyListView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		replyListView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));

		replies = new ArrayList<ReplyForm>();
		replyAdapter = new NewsReplyAdapter(this, replies, news.id, inputView);
		replyListView.setAdapter(replyAdapter);

		replyListView.setPullLoadEnable(true);
		replyListView.setPullRefreshEnable(true);

		replyListView.setAbOnListViewListener(this);

		// Runs last because it needs replyAdapter and listCallback, both created above.
		onRefresh();
	}

	@Override
	public void onLoadMore() {
		// pageOffset only advances while more replies remain; otherwise the footer's loading state
		// is just ended.
		if (!noMoreReplies) {
			pageOffset++;
			loadReplies();
		} else {
			replyListView.stopLoadMore();
		}
	}

	@Override
	public void onRefresh() {
		noMoreReplies = false;
		pageOffset = 0;
		while (!replies.isEmpty()) {
			replies.clear();
		}
		// Notified before loading, so the list shows empty until the first page arrives.
		replyAdapter.notifyDataSetChanged();
		loadReplies();
	}
	}
