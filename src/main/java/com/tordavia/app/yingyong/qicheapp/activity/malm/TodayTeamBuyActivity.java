/*
 * Shows today's group-buy deals in a pull-to-refresh list topped by an auto-playing slide header.
 * onCreate inflates the header, adds it to the list, attaches the adapter and creates the slide
 * and list callbacks. It then starts TodayTeamBuyThread and requests the first page. Paging
 * follows the rule of the other lists: page is sent and then raised, onRefresh resets it to 0, and
 * onLoadMore stops once isEnd is set.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.os.Bundle;
import android.view.View;

import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.ab.view.sliding.AbSlidingPlayView;
import com.tordavia.app.yingyong.qicheapp.BaseActivity;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.adapter.MainSlidingAdapter;
import com.tordavia.app.yingyong.qicheapp.adapter.TodayTeamBuyAdapter;
import com.tordavia.app.yingyong.qicheapp.api.UserApi;
import com.tordavia.app.yingyong.qicheapp.bean.SlidingForm;
import com.tordavia.app.yingyong.qicheapp.bean.TeamBuyInfoBean;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;

import java.util.ArrayList;

/**
 * 今日团购
 */
public class TodayTeamBuyActivity extends BaseActivity implements AbOnListViewListener {
	ArrayList<SlidingForm> slides = new ArrayList<SlidingForm>();
	MainSlidingAdapter slidingAdapter;
	AbSlidingPlayView slidingView;
	ArrayList<TeamBuyInfoBean> items = new ArrayList<TeamBuyInfoBean>();
	TodayTeamBuyAdapter adapter;
	AbPullListView listView;
	int page, pageCount;
	boolean isEnd;
	HttpCallback slideCallback;
	private HttpCallback listCallback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.today_teambuy);
		slidingAdapter = new MainSlidingAdapter(this, slides);
		// Inflated with no parent, so the header is a free view until addHeaderView puts it into
		// the list.
		View head = getLayoutInflater().inflate(R.layout.slidingplayhead, null);
		slidingView = (AbSlidingPlayView) head.findViewById(R.id.cargroupSlidingPlayView);
		slidingView.startPlay();
		listView = (AbPullListView) findViewById(R.id.today_teambuy_lv);
		// The header is added before setAdapter, which older list views require.
		listView.addHeaderView(head);
		adapter = new TodayTeamBuyAdapter(this, items, listView);
		listView.setAdapter(adapter);
		// Both callbacks exist before the thread starts and before the first page is requested, so
		// neither is null when used.
		slideCallback = new SlidingFormCallback(this);
		listCallback = new TodayTeamBuyListCallback(this);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.setAbOnListViewListener(this);
		listView.setOnItemClickListener(new TodayTeamBuyItemClickListener(this));
		new TodayTeamBuyThread(this).start();
		loadPage();
	}

	void loadPage() {
		ReqParam params = new ReqParam();
		params.addParam("pagerOffset", page);
		new UserApi().getDailyGroupBuy(this, params, listCallback);
		page++;
	}

	@Override
	public void onRefresh() {
		items.clear();
		adapter.notifyDataSetChanged();
		page = 0;
		isEnd = false;
		loadPage();
	}

	@Override
	public void onLoadMore() {
		if (isEnd) {
			listView.stopLoadMore();
		} else {
			loadPage();
		}
	}
}
