/*
 * Opens MalmInfoActivity for a tapped seller row. The seller is handed over through AppPrefs
 * rather than intent extras: its storeId is saved under two keys and its itemId as the seller id,
 * all before the new screen starts.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.collection;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tordavia.app.yingyong.qicheapp.activity.malm.MalmInfoActivity;
import com.tordavia.app.yingyong.qicheapp.bean.collection.SellerColl;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;
import com.tordavia.app.yingyong.qicheapp.util.ViewUtil;

class SellerCollItemClickListener implements AdapterView.OnItemClickListener {
	
	final SellerCollFragment fragment;

	SellerCollItemClickListener(SellerCollFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions count one row ahead of sellers, so position 1 is sellers.get(0).
		SellerColl seller = fragment.sellers.get(position - 1);
		AppPrefs.saveYuYueStoreId(fragment.activity,seller.storeId);
		AppPrefs.saveSellerId(fragment.activity,seller.itemId);
		AppPrefs.saveStoreId(fragment.activity,seller.storeId);
		fragment.activity.startActivity(new Intent(fragment.activity,MalmInfoActivity.class));
		ViewUtil.applySlideTransition(fragment.activity);
	}
}
