/*
 * Clears search history in memory, hides the history layout and removes the "history" key from the
 * "search_history" preferences. The change is written synchronously with commit.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.content.Context;
import android.view.View;

/**
 * 清空搜索历史
 * 
 */
class SearchHistoryClearClickListener implements View.OnClickListener {

	final SearchActivity searchActivity;
	
	SearchHistoryClearClickListener(SearchActivity activity){
		this.searchActivity = activity;
	}
	
	@Override
	public void onClick(View v) {

		searchActivity.historyItems.clear();

		searchActivity.historyLayout.setVisibility(View.GONE);
		searchActivity.getSharedPreferences("search_history", Context.MODE_PRIVATE).edit().remove("history").commit();

	}

}
