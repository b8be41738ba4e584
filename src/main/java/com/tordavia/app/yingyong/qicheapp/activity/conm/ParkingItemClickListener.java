/*
 * Opens the parking map for a tapped row and passes it both the lot's position and the user's
 * current position.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tordavia.app.yingyong.qicheapp.bean.convenience.ConvenienceForm;

/**
 * ParkingLotActivity 监听器接口类
 * 列表点击监听器
 */
class ParkingItemClickListener implements AdapterView.OnItemClickListener {
	final ParkingLotActivity activity;
	
	ParkingItemClickListener(ParkingLotActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Row positions run one ahead of convenienceForms, so row 1 maps to index 0.
		ConvenienceForm convenienceForm = activity.convenienceForms.get(position - 1);
		Intent intent = new Intent();
		intent.setClass(activity, ParkingLotMapActivity.class);
		intent.putExtra("date", convenienceForm.longitude + "@" + convenienceForm.latitude);
		// Unlike "date", which is longitude@latitude, "ptnow" is ordered latitude then longitude,
		// both in E6; activity.location must be set before a row is tapped.
		intent.putExtra("ptnow", new int[] { activity.location.getLatitudeE6(), activity.location.getLongitudeE6() });
		activity.startActivity(intent);
	}
}
