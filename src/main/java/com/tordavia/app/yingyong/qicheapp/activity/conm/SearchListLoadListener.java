/*
 * Fetches the next page of store results when the result list asks for more, reusing the current
 * keyword and the activity's callback. Pull-to-refresh does nothing.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import com.ab.view.listener.AbOnListViewListener;
import com.tordavia.app.yingyong.qicheapp.api.ReservationStoreApi;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;

/**
 * 加载更多的监听方法
 * 
 */
class SearchListLoadListener implements AbOnListViewListener {

	final SearchActivity searchActivity;
	
	SearchListLoadListener(SearchActivity activity){
		this.searchActivity = activity;
	}
	
	@Override
	public void onRefresh() {
		
	}

	@Override
	public void onLoadMore() {
		System.out.println("loadmore");
		// When loading is true every result is already held, so only the footer is stopped.
		// Otherwise page rises by one before the request, for example from 0 to 1, and
		// SearchResultCallback lowers it again if the response is null.
		if (!searchActivity.loading) {
			ReqParam param = new ReqParam();
			
			// 当前页加1
			searchActivity.page = searchActivity.page + 1;
			
			// 搜索关键字
			param.addParam("storekey", searchActivity.keyword);
			
			param.addParam("pagerOffset", searchActivity.page);

			if (searchActivity.searchApi == null) {
				searchActivity.searchApi = new ReservationStoreApi();
			}
			searchActivity.searchApi.searchStores(searchActivity, param, searchActivity.callback);

		} else {
			searchActivity.resultList.stopLoadMore();
		}
	}
}
