/*
 * Copies the text of the tapped history row's _tv view into the search input. It does not start a
 * search by itself; the input still has to be submitted.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.tordavia.app.yingyong.qicheapp.R;

/**
 * 历史记录项目点击事件
 * 
 */
class SearchHistoryItemClickListener implements AdapterView.OnItemClickListener {

	final SearchActivity searchActivity;
	
	SearchHistoryItemClickListener(SearchActivity activity){
		this.searchActivity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		searchActivity.searchInput.setText(((TextView) view.findViewById(R.id._tv)).getText());

	}

}
