/*
 * Opens the detail screen for a tapped car-group row, passing the row's id through AppPrefs rather
 * than through the intent.
 */
package com.tordavia.app.yingyong.qicheapp.activity.appointment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tordavia.app.yingyong.qicheapp.bean.CarGroupForm;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;
import com.tordavia.app.yingyong.qicheapp.util.ViewUtil;

class CarGroupItemClickListener implements AdapterView.OnItemClickListener {
	final CarGroupActivity activity;

	CarGroupItemClickListener(CarGroupActivity carGroupActivity) {
		this.activity = carGroupActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.listView.stopLoadMore();
		// Two rows come before the data, so position 2 maps to carGroups index 0.
		CarGroupForm carGroupForm = activity.carGroups.get(position - 2);
		
		// Saved before startActivity so that CarGroupDetailActivity reads this id.
		AppPrefs.saveTuanId(activity,carGroupForm.getId());
		
		Intent intent = new Intent();
		intent.setClass(activity, CarGroupDetailActivity.class);
		activity.startActivity(intent);
		ViewUtil.applySlideTransition(activity);
	}
}
