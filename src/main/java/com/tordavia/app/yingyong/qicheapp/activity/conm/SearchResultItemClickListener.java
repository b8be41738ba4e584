/*
 * Opens MalmInfoActivity for the tapped store after saving its ids to AppPrefs.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.view.View;
import android.widget.AdapterView;

import com.tordavia.app.yingyong.qicheapp.activity.malm.MalmInfoActivity;
import com.tordavia.app.yingyong.qicheapp.bean.WashStore;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

/**
 * 列表项点击事件
 * 
 */
class SearchResultItemClickListener implements AdapterView.OnItemClickListener {

	final SearchActivity searchActivity;
	
	SearchResultItemClickListener(SearchActivity activity){
		this.searchActivity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position is offset by one against stores, so the row at position 1 maps to
		// stores.get(0).
		WashStore store = searchActivity.stores.get(position - 1);
		
		// The store id is saved both as the YuYue store id and as the plain store id, along with
		// the seller id, before the new screen opens.
		AppPrefs.saveYuYueStoreId(searchActivity, store.getId());
		
		AppPrefs.saveSellerId(searchActivity,
				store.getSellerId());
		
		AppPrefs.saveStoreId(searchActivity, store.getId());
		
		searchActivity.openActivity(searchActivity, MalmInfoActivity.class);

	}

}
