/*
 * Shows one type of coupon in a pull-to-refresh list that loads page by page. onCreateView builds
 * the list and adapter, then calls onRefresh. onRefresh resets to page 0 and requests that page.
 * onLoadMore asks for the next page until allLoaded is set. CouponListCallback appends each reply
 * to coupons and updates totalCount and allLoaded. The package-private fields are shared with that
 * callback and with CouponItemClickListener.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.coupon;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.adapter.MalmCarCouponAdapter;
import com.tordavia.app.yingyong.qicheapp.api.CouponApi;
import com.tordavia.app.yingyong.qicheapp.bean.CouponsForm;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class CouponListFragment extends Fragment implements AbOnListViewListener{
	/**
	 * The server's dataSize, compared against coupons.size() to detect the last page.
	 */
	int totalCount;
	Activity activity = null;
	AbPullListView listView = null;
	/**
	 * The same list object is held by the adapter, so rows added or cleared in place show after
	 * notifyDataSetChanged.
	 */
	List<CouponsForm> coupons;
	MalmCarCouponAdapter adapter = null;
	private HttpCallback callback;
	private ReqParam reqParam;
	private CouponApi request;
	private String couponType;
	/**
	 * Zero-based page number, sent as the pagerOffset parameter.
	 */
	private int pageIndex = 0;
	/**
	 *当前是否加载完全部数据 
	 */
	boolean allLoaded;
	
	/**
	 * This constructor leaves couponType null, and that null is passed as the type parameter
	 * unchanged.
	 */
	public CouponListFragment(){
		
	}
	public CouponListFragment(String couponType){
		this.couponType = couponType;
	}
	private void initCallback() {
		callback = new CouponListCallback(this);
	}

	/**
	 * The ReqParam and CouponApi are created on first use and reused for later pages.
	 */
	private void requestCoupons() {
		if (reqParam == null) {
			reqParam = new ReqParam();
		}
		reqParam.addParam("pagerOffset", String.valueOf(pageIndex));
		reqParam.addParam("type", couponType);
		if (request == null) {
			request = new CouponApi();
		}
		request.getAllCoupons(activity, reqParam, callback);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity = getActivity();
		// The callback must exist before onRefresh below, since requestCoupons passes it to the
		// request.
		initCallback();
		View mainView = inflater.inflate(R.layout.coupon_comm, null);
		listView = (AbPullListView) mainView.findViewById(R.id.coupon_comm_lv);
		listView.getHeaderView().setHeaderProgressBarDrawable(
				this.getResources().getDrawable(R.drawable.progress_circular));
		listView.getFooterView().setFooterProgressBarDrawable(
				this.getResources().getDrawable(R.drawable.progress_circular));
		// Created before onRefresh, which clears this list and notifies the adapter.
		coupons = new ArrayList<CouponsForm>();
		adapter = new MalmCarCouponAdapter(activity, coupons);
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		// 设置监听器
		listView.setAbOnListViewListener(this);
		listView.setOnItemClickListener(new CouponItemClickListener(this));
		onRefresh();
		return mainView;
	}

	@Override
	public void onLoadMore() {
		// Once every row is loaded, only the footer spinner is stopped and no request is made.
		if (!allLoaded) {
			pageIndex += 1;
			requestCoupons();
		} else {
			listView.stopLoadMore();
		}
	}

	@Override
	public void onRefresh() {
		// The flag and the page are reset and the old rows cleared before the request. This keeps
		// the first page from being appended to stale data.
		allLoaded = false;
		pageIndex = 0;
		while (!coupons.isEmpty()) {
			coupons.clear();
		}
		adapter.notifyDataSetChanged();
		requestCoupons();
	}
}
