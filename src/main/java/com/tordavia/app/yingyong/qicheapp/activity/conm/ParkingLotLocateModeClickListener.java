/*
 * Toggles the parking map between two locate modes on each click by flipping firstFix and
 * relabelling modeButton to match. ParkingLotMapRouteListener reads firstFix to decide whether to
 * stop the location client after a route is drawn.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.view.View;

import com.tordavia.app.yingyong.qicheapp.R;

/**
 * 定位方式切换
 * 
 */
class ParkingLotLocateModeClickListener implements View.OnClickListener {

	final ParkingLotMapActivity parkingLotMapActivity;
	
	ParkingLotLocateModeClickListener(ParkingLotMapActivity activity){
		this.parkingLotMapActivity = activity;
	}
	
	@Override
	public void onClick(View v) {

		if (parkingLotMapActivity.firstFix) {
			parkingLotMapActivity.modeButton.setText(R.string.shoudongdingwei);
			parkingLotMapActivity.firstFix = false;
		} else {
			parkingLotMapActivity.firstFix = true;
			parkingLotMapActivity.modeButton.setText(R.string.zidongdingwei);
		}
		
		// Runs after either branch, so every click restarts location with the new flag.
		parkingLotMapActivity.startLocation();

		
	}

}
