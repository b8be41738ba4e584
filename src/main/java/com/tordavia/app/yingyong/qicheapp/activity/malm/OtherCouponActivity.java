/*
 * Lists a store's coupons in a pull-to-refresh list, one page per request, for the store id given
 * in the id extra. loadPage sends the current pageOffset and then raises it, so each call asks for
 * the next page. onRefresh empties the list and resets the offset to 0 first. onLoadMore skips the
 * request once isEnd is set. All pages come back through one shared listCallback.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.os.Bundle;

import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.tordavia.app.yingyong.qicheapp.BaseActivity;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.adapter.MalmCarCouponAdapter;
import com.tordavia.app.yingyong.qicheapp.api.CouponApi;
import com.tordavia.app.yingyong.qicheapp.bean.CouponsForm;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家的其他优惠券
 */
public class OtherCouponActivity extends BaseActivity implements AbOnListViewListener {
	AbPullListView listView;
	List<CouponsForm> coupons = new ArrayList<CouponsForm>();
	int totalCount;
	boolean isEnd;
	MalmCarCouponAdapter adapter;
	private int pageOffset;
	private HttpCallback listCallback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.other_coupon);
		listView = (AbPullListView) findViewById(R.id.other_coupon_lv);
		adapter = new MalmCarCouponAdapter(this, coupons);
		listView.setAdapter(adapter);
		listCallback = new OtherCouponListCallback(this);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.setAbOnListViewListener(this);
		listView.setOnItemClickListener(new OtherCouponItemClickListener(this));
		loadPage();
	}

	void loadPage() {
		ReqParam params = new ReqParam();
		// The offset is sent before the increment: the first call asks for page 0 and leaves
		// pageOffset at 1.
		params.addParam("pagerOffset", pageOffset);
		params.addParam("id", getIntent().getStringExtra("id"));
		new CouponApi().getStoreCoupons(this, params, listCallback);
		pageOffset++;
	}

	@Override
	public void onRefresh() {
		// The rows are cleared and the adapter is told before the reload, so the old rows are gone
		// while page 0 is loading.
		coupons.clear();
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
