/*
 * Shows a paged, pull-to-refresh news list under a banner carousel. onCreate builds both views,
 * creates the callbacks and starts NewsLoadThread, which requests page 0 and the banners.
 * NewsListCallback appends each page to newsForms and sets noMoreData once the list is complete.
 * NewsListListener uses that flag to choose between loading the next page and just stopping the
 * footer, and resets paging on refresh. The helpers work on this activity's package-visible fields
 * directly.
 */
package com.tordavia.app.yingyong.qicheapp.activity.autom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.ab.view.pullview.AbPullListView;
import com.ab.view.sliding.AbSlidingPlayView;
import com.tordavia.app.yingyong.qicheapp.BaseActivity;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.adapter.MainSlidingAdapter;
import com.tordavia.app.yingyong.qicheapp.adapter.NewsListAdapter;
import com.tordavia.app.yingyong.qicheapp.api.NewsApi;
import com.tordavia.app.yingyong.qicheapp.bean.SlidingForm;
import com.tordavia.app.yingyong.qicheapp.bean.news.NewsForm;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;
import com.tordavia.app.yingyong.qicheapp.util.ViewUtil;

import java.util.ArrayList;

public class NewsActivity extends BaseActivity {
	int pageOffset = 0;
	/**
	 * pageCount receives the reply's dateSize. noMoreData starts false and decides whether further
	 * loads are made.
	 */
	int pageCount = 0;
	boolean noMoreData;
	ArrayList<NewsForm> newsForms;

	AbPullListView newsListView = null;
	NewsListAdapter newsAdapter = null;

	ArrayList<SlidingForm> slidingForms;
	AbSlidingPlayView slidingPlayView;
	MainSlidingAdapter slidingAdapter;

	private NewsApi newsRequest;
	private HttpCallback newsCallback;
	HttpCallback slidingCallback;

	public void initCallbacks() {
		newsCallback = new NewsListCallback(this);
		slidingCallback = new NewsSlidingCallback(this);
	}

	/**
	 * Requests the page at pageOffset. Each call makes a new NewsApi and keeps it in newsRequest.
	 */
	final void loadPage() {

		newsRequest = new NewsApi();

		ReqParam p = new ReqParam();
		p.addParam("pagerOffset", pageOffset);

		newsRequest.getNewsList(this, p, newsCallback);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news);

		slidingForms = new ArrayList<SlidingForm>();
		slidingAdapter = new MainSlidingAdapter(this,slidingForms);

		// 添加轮播图head
		LayoutInflater inflater = LayoutInflater.from(this);
		View head = inflater.inflate(R.layout.slidingplayhead, null);
		slidingPlayView = (AbSlidingPlayView) head
				.findViewById(R.id.cargroupSlidingPlayView);
		// Filled here from the still empty slidingForms; NewsSlidingCallback fills it again once
		// the banners arrive.
		ViewUtil.fillAbSlidingPlay(this, slidingPlayView, slidingForms);
		slidingPlayView.startPlay();
		slidingPlayView.setOnItemClickListener(
				new NewsSlidingClickListener(this));

		newsListView = (AbPullListView) findViewById(R.id.news_lv);
		newsForms = new ArrayList<NewsForm>();
		newsAdapter = new NewsListAdapter(this, newsForms, R.layout.news_lv_item, new int[] {
				R.id._iv, R.id.title_tv, R.id.date_tv, R.id.reply_tv });
		newsListView.addHeaderView(head);
		newsListView.setAdapter(newsAdapter);
		// Created before the list listener and the load thread, because both reach loadPage and
		// its newsCallback.
		initCallbacks();
		newsListView.setAbOnListViewListener(
				new NewsListListener(this));

		// listView item click
		newsListView.setOnItemClickListener(
				new NewsItemClickListener(this));
		newsListView.setPullLoadEnable(true);
		newsListView.setPullRefreshEnable(true);

		newsListView.getFooterView().setFooterProgressBarDrawable(
				this.getResources().getDrawable(R.drawable.progress_circular));

		new NewsLoadThread(this).start();
	}
	}
