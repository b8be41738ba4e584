/*
 * Loads one page of the purchase history into BuyListActivity's shared list. It appends the
 * server's rows to buyList and sets noMore once the list holds the whole total. It always closes
 * the loading dialog and the pull list's refresh and load-more states, whatever the outcome.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.bean.BuyListResult;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

class BuyListCallback implements HttpCallback {
	final BuyListActivity activity;

	BuyListCallback(BuyListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object ob) {
		// Dismissed before the result is checked, so the dialog closes on failure too.
		activity.loadingDialog.dismiss();
		ResultModel result = (ResultModel) ob;
		if (result != null && result.isSuccess()) {
			BuyListResult bres = JSON.parseObject(result.getNeed_message(),
					BuyListResult.class);
			activity.totalCount = bres.dataSize;
			activity.buyList.addAll(bres.list);
			// For example, with dataSize 25 and pages of 10, 10 and 5 rows, the list reaches 25 on
			// the third call and paging stops.
			if (activity.totalCount == activity.buyList.size()) {
				activity.noMore = true;
			}
			if (activity.buyList.size()==0) {
				Toast.makeText(activity, "没有购买记录", Toast.LENGTH_SHORT).show();
			}
			activity.adapter.notifyDataSetChanged();
		} else {
			Toast.makeText(activity, "获取失败", Toast.LENGTH_SHORT).show();
		}
		activity.listView.stopLoadMore();
		activity.listView.stopRefresh();
	}

}
