/*
 * Lists special-offer items in a pull-to-refresh list, one page per request, with no filter beyond
 * the page number. loadPage sends page and then raises it. onRefresh empties items and restarts at
 * 0. onLoadMore stops the footer once isEnd is set. Row clicks go to TeHuiItemClickListener, and
 * every response goes to the one listCallback.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.os.Bundle;

import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.tordavia.app.yingyong.qicheapp.BaseActivity;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.adapter.TeHuiAdapter;
import com.tordavia.app.yingyong.qicheapp.api.CommodityApi;
import com.tordavia.app.yingyong.qicheapp.bean.MallTuiJIan;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;

import java.util.ArrayList;

/**
 * 特惠
 */
public class TeHuiActivity extends BaseActivity implements AbOnListViewListener {
	ArrayList<MallTuiJIan> items = new ArrayList<MallTuiJIan>();
	TeHuiAdapter adapter;
	AbPullListView listView;
	/**
	 * pageCount is not set here. page is the offset of the next request, so after the first load
	 * it is 1.
	 */
	int page, pageCount;
	boolean isEnd;
	private HttpCallback listCallback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tehui);
		listView = (AbPullListView) findViewById(R.id.tehui_lv);
		adapter = new TeHuiAdapter(this, items, listView);
		listView.setAdapter(adapter);
		listCallback = new TeHuiListCallback(this);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.setAbOnListViewListener(this);
		listView.setOnItemClickListener(new TeHuiItemClickListener(this));
		loadPage();
	}

	void loadPage() {
		ReqParam params = new ReqParam();
		params.addParam("pagerOffset", page);
		new CommodityApi().getSpecialOffers(this, params, listCallback);
		page++;
	}

	@Override
	public void onRefresh() {
		// Clearing and notifying first empties the screen before page 0 arrives.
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
