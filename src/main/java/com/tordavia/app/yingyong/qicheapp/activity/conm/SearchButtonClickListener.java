/*
 * Starts a new store search when the search button is clicked with non-empty input. It saves the
 * input to history and, the first time, switches from the history view to the results view. It
 * then clears earlier results, resets paging to page 0 and sends the keyword through
 * ReservationStoreApi. The results reach the activity's callback.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.view.View;

import com.tordavia.app.yingyong.qicheapp.api.ReservationStoreApi;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;
import com.tordavia.app.yingyong.qicheapp.util.ViewUtil;

/**
 * 搜索按钮点击事件
 *
 */
class SearchButtonClickListener implements View.OnClickListener {

	final SearchActivity searchActivity;
	
	SearchButtonClickListener(SearchActivity activity){
		this.searchActivity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Empty input does nothing at all: the keyboard is not hidden, no history is saved and no
		// request is sent.
		if (!"".equals(searchActivity.searchInput.getText().toString())) {
			ViewUtil.hideKeyboard(searchActivity);
			searchActivity.saveHistory(searchActivity.searchInput);
			if (searchActivity.historyLoaded) {
				searchActivity.initViews();
				searchActivity.historyLayout.setVisibility(View.GONE);
				searchActivity.resultLayout.setVisibility(View.VISIBLE);
				searchActivity.historyLoaded = false;
			}

			searchActivity.stores.clear();

			if (searchActivity.searchApi == null) {
				searchActivity.searchApi = new ReservationStoreApi();
			}

			ReqParam param = new ReqParam();
			
			// 当前页面为0，新关键字的结果还没取完
			searchActivity.page = 0;
			// Clearing loading lets SearchListLoadListener request further pages.
			// SearchResultCallback sets it back to true once every result is held.
			searchActivity.loading = false;
			
			// 分页偏移量
			param.addParam("pagerOffset", searchActivity.page);
			
			// 搜索关键字 （标题）
			searchActivity.keyword = searchActivity.searchInput.getText().toString();
			param.addParam("storekey", searchActivity.keyword);
			
			searchActivity.searchApi.searchStores(searchActivity, param, searchActivity.callback);
		}
		
	}

}
