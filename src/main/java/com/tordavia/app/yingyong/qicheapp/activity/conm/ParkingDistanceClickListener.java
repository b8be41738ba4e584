/*
 * Opens the distance chooser. The chooser saves its pick to preferences, where
 * ParkingDistancePrefListener picks it up, so no result is read back here.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.content.Intent;
import android.view.View;

/**
 * ParkingLotActivity 监听器接口类
 * 距离点击监听器
 */
class ParkingDistanceClickListener implements View.OnClickListener {
	final ParkingLotActivity activity;
	
	ParkingDistanceClickListener(ParkingLotActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 数据停止加载
		activity.listView.stopLoadMore();
		activity.startActivity(new Intent(activity, DistanceChoiceActivity.class));
	}
}
