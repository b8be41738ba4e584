/*
 * Appends one page of coupons from the server to CouponListFragment's list. It then updates the
 * total and the allLoaded flag that stops further paging.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.coupon;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.bean.CouponsForm;
import com.tordavia.app.yingyong.qicheapp.bean.CouponsFormResult;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

import java.util.List;

class CouponListCallback implements HttpCallback {
	final CouponListFragment fragment;

	CouponListCallback(CouponListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(Object ob) {
		// Stopped first so the pull spinners end on every outcome, including a null result.
		fragment.listView.stopRefresh();
		fragment.listView.stopLoadMore();
		ResultModel result = (ResultModel) ob;
		String s = null;
		if (result == null) {
			Toast.makeText(fragment.activity, "获取失败", Toast.LENGTH_SHORT).show();
		} else {
			s = result.getNeed_message();
			CouponsFormResult mr = JSON.parseObject(s, CouponsFormResult.class);
			fragment.totalCount = mr.dataSize;
			// A dataSize of 0 leaves the list untouched, and allLoaded keeps the value onRefresh
			// gave it.
			if (fragment.totalCount != 0) {
				List<CouponsForm> couponList = mr.list;
				fragment.coupons.addAll(couponList);
				// For example, with dataSize 12 and pages of 10 and then 2, the list reaches 12 on
				// the second page and allLoaded becomes true.
				if (fragment.totalCount == fragment.coupons.size()) {
					fragment.allLoaded = true;
				}
				fragment.adapter.notifyDataSetChanged();
			}
		}
	}

}
