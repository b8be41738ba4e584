/*
 * Applies one page of store search results to SearchActivity. need_message is parsed with fastjson
 * into a SearchResult whose reason gives the total count. A total of zero swaps the result layout
 * for the no-item layout. Otherwise the page is appended to stores, the count text is updated and
 * the footer is stopped. loading is set once the held stores reach the total, which blocks further
 * page requests.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.bean.SearchResult;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

/**
 * 页面数据回调
 * 
 */
class SearchResultCallback implements HttpCallback {

	final SearchActivity searchActivity;
	
	SearchResultCallback(SearchActivity activity){
		this.searchActivity = activity;
	}
	
	@Override
	public void onResult(Object result) {

		ResultModel rs = (ResultModel) result;

		// A null result shows a toast and stops the footer; the list and layouts stay as they were,
		// and the page goes back so the next load asks for the missed page again.
		if (rs == null) {
			Toast.makeText(searchActivity, "获取列表失败", Toast.LENGTH_SHORT).show();
			searchActivity.resultList.stopLoadMore();
			searchActivity.page--;
		} else {
			/**
			 * 需要从result中的need_message中获取到总长度
			 */
			String needMessage = rs.getNeed_message();
			
			SearchResult searchResult = JSON.parseObject(needMessage, SearchResult.class);

			// reason is used as the total number of matches across all pages, not the size of this
			// page.
			searchActivity.total = searchResult.reason;

			if (searchActivity.total == 0) {
				searchActivity.loading = false;
				// 隐藏结果列表view
				searchActivity.resultLayout.setVisibility(View.GONE);
				
				// 没有数据显示view
				searchActivity.noItemLayout.setVisibility(View.VISIBLE);
				
			} else {
				
				if (searchActivity.noItemLayout.getVisibility() == View.VISIBLE) {
					searchActivity.noItemLayout.setVisibility(View.GONE);
				}
				
				if (searchActivity.resultLayout.getVisibility() == View.GONE) {
					searchActivity.resultLayout.setVisibility(View.VISIBLE);
				}
				
				searchActivity.resultView.setText("共搜索出" + searchActivity.total + "条结果");

				// For example, a total of 25 with 20 stores held and 5 in this page gives 25, so
				// loading becomes true. The test is exact equality and runs before the append.
				if (searchActivity.stores.size() + searchResult.result.size() == searchActivity.total) {
					searchActivity.loading = true;
				}
				
				searchActivity.stores.addAll(searchResult.result);
				searchActivity.resultAdapter.notifyDataSetChanged();
				
				searchActivity.resultList.stopLoadMore();
			}
		}
	}

}
