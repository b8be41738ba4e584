/*
 * Fetches the next page of group-buy collections when the list asks for more. While the fragment
 * has not set loadedAll, it sends the user id and the fragment's pageOffset and routes the reply
 * to the fragment's shared callback.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.collection;

import com.ab.view.listener.AbOnListViewListener;
import com.tordavia.app.yingyong.qicheapp.api.CollectionApi;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

class GroupBuyLoadMoreListener implements AbOnListViewListener {

	final GroupBuyCollFragment fragment;
	private final CollectionApi requestor;

	GroupBuyLoadMoreListener(GroupBuyCollFragment fragment,CollectionApi requestor) {
		this.fragment = fragment;
		this.requestor = requestor;
	}

	/**
	 * Pull-to-refresh does nothing; only load-more is handled.
	 */
	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
		if(!fragment.loadedAll) {
			ReqParam param = new ReqParam();
			param.addParam("userId", AppPrefs.getCommId(fragment.activity));
			param.addParam("pagerOffset", fragment.pageOffset);
			requestor.getGroupBuyCollections(fragment.activity,param, fragment.callback);
		} else {
			// There is nothing left to fetch, so the footer spinner is stopped here because no
			// callback will run.
			fragment.listView.stopLoadMore();
		}
	}
	
}
