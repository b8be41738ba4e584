/*
 * Lists the reviews of the booking store, whose id is read from AppPrefs, in a pull-to-refresh
 * list loaded one page per request. loadPage sends pageOffset and then raises it. onRefresh clears
 * the rows and resets the offset to 0. onLoadMore stops instead of loading once isEnd is set. Each
 * page is answered by the shared listCallback.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.os.Bundle;

import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.tordavia.app.yingyong.qicheapp.BaseActivity;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.adapter.StoreCommentAdapter;
import com.tordavia.app.yingyong.qicheapp.api.ReservationStoreApi;
import com.tordavia.app.yingyong.qicheapp.bean.AEvaluationForm;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家评价
 */
public class StoreCommentActivity extends BaseActivity implements AbOnListViewListener {
	AbPullListView listView;
	List<AEvaluationForm> comments = new ArrayList<AEvaluationForm>();
	int totalCount;
	boolean isEnd;
	StoreCommentAdapter adapter;
	private int pageOffset;
	private HttpCallback listCallback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.store_comment);
		listView = (AbPullListView) findViewById(R.id.store_comment_lv);
		adapter = new StoreCommentAdapter(this, comments);
		listView.setAdapter(adapter);
		listCallback = new StoreCommentListCallback(this);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.setAbOnListViewListener(this);
		loadPage();
	}

	void loadPage() {
		ReqParam params = new ReqParam();
		// The first call sends 0 and leaves pageOffset at 1; a refresh sends 0 again.
		params.addParam("pagerOffset", pageOffset);
		// The store id is read on every page request, not once, so each page uses the value stored
		// at that moment.
		params.addParam("storeId", AppPrefs.getYuYueStoreId(this));
		new ReservationStoreApi().getStoreComments(this, params, listCallback);
		pageOffset++;
	}

	@Override
	public void onRefresh() {
		comments.clear();
		adapter.notifyDataSetChanged();
		pageOffset = 0;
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
