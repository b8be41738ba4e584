/*
 * Each click calls the activity's startLocation without touching firstFix or the mode button
 * label.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.view.View;

/**
 * 刷新位置点击
 * 
 */
class ParkingLotMapRefreshClickListener implements View.OnClickListener {

	final ParkingLotMapActivity parkingLotMapActivity;
	
	ParkingLotMapRefreshClickListener(ParkingLotMapActivity activity) {
		this.parkingLotMapActivity = activity;
	}

	@Override
	public void onClick(View v) {		
		parkingLotMapActivity.startLocation();
	}

}
