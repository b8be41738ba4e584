/*
 * Lists search results of a single kind. The "searchFlg" extra picks coupons (0), single items (1)
 * or group buys (2), and the matching adapter is bound to the pull list. A SearchLoadThread
 * started in onCreate does the loading. LoadEndHandler, the three list callbacks and
 * SearchLoadMoreListener are all built around this activity, and with it the shared lists and page
 * fields. An inflated empty view is shown when the bound adapter has no rows.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ab.view.pullview.AbPullListView;
import com.tordavia.app.yingyong.qicheapp.BaseActivity;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.adapter.MalmSearchDanPinAdapter;
import com.tordavia.app.yingyong.qicheapp.adapter.MalmSearchTuanGouAdapter;
import com.tordavia.app.yingyong.qicheapp.adapter.MalmSearchYouHuiJuanAdapter;
import com.tordavia.app.yingyong.qicheapp.bean.Commodity;
import com.tordavia.app.yingyong.qicheapp.bean.CouponsForm;
import com.tordavia.app.yingyong.qicheapp.bean.TeamBuyBean;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

import java.util.ArrayList;

/**
 * 搜索结果页面
 */
public class MalmSearchActivity extends BaseActivity {

	/**
	 * 列表View
	 */
	AbPullListView listView;
	/**
	 * 分页2字段
	 */
	int pageIndex = 0;
	int pageCount = 1;

	int searchFlag;// 5没有意义，0优惠劵区，1单品区，2团购区
	String searchKey;
	/**
	 * Each list is handed to its adapter in onCreate, so adding rows to a list and refreshing its
	 * adapter changes what is shown.
	 */
	ArrayList<Commodity> commodities = new ArrayList<Commodity>();
	ArrayList<TeamBuyBean> teamBuys = new ArrayList<TeamBuyBean>();
	ArrayList<CouponsForm> coupons = new ArrayList<CouponsForm>();
	MalmSearchDanPinAdapter danPinAdapter;
	MalmSearchTuanGouAdapter teamBuyAdapter;
	MalmSearchYouHuiJuanAdapter couponAdapter;

	Handler handler = new LoadEndHandler(this);

	HttpCallback danPinCallback, teamBuyCallback, couponCallback;

	public void setListListener() {
		listView.setAbOnListViewListener(new SearchLoadMoreListener(this));

	}

	public void initCallbacks() {
		danPinCallback = new CommodityListCallback(this);
		teamBuyCallback = new TeamBuyListCallback(this);
		couponCallback = new CouponListCallback(this);
	}

	public Thread createLoadThread() {
		return new SearchLoadThread(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);

	}

	private View emptyView;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_search);
		// A missing extra gives 5, which matches no switch case, so no adapter is set. Example:
		// searchFlg 2 binds teamBuyAdapter to teamBuys.
		searchFlag = getIntent().getIntExtra("searchFlg", 5);
		searchKey = getIntent().getStringExtra("searchekey");
		listView = (AbPullListView) findViewById(R.id.search_lv);

		// 空View
		emptyView = getLayoutInflater().inflate(R.layout.main_search_nodate, null);
		danPinAdapter = new MalmSearchDanPinAdapter(this, commodities);
		teamBuyAdapter = new MalmSearchTuanGouAdapter(this, teamBuys);
		couponAdapter = new MalmSearchYouHuiJuanAdapter(this, coupons);

		switch (searchFlag) {
		case 0:
			listView.setAdapter(couponAdapter);
			break;
		case 1:
			listView.setAdapter(danPinAdapter);
			break;
		case 2:
			listView.setAdapter(teamBuyAdapter);
			break;
		default:
			break;
		}
		// Runs before the load thread starts, so the callback fields are already set by the time
		// the thread runs.
		initCallbacks();
		createLoadThread().start();
		// Pull-to-refresh is turned off; the only list listener attached is the load-more one set
		// next.
		listView.setPullRefreshEnable(false);
		setListListener();

		// setEmptyView only switches visibility, so the view, inflated without a parent, is given
		// full-size layout params and added to the list's parent beside the list.
		emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		((ViewGroup) listView.getParent()).addView(emptyView);
		listView.setEmptyView(emptyView);

		listView.setOnItemClickListener(new SearchItemClickListener(this));
	}

}
