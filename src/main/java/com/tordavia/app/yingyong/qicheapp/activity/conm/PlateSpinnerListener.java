/*
 * Keeps CarNumActivity's plateIndex equal to the chosen position of its spinner.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

class PlateSpinnerListener implements OnItemSelectedListener {
	final CarNumActivity activity;

	PlateSpinnerListener(CarNumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// This index is the middle part of the submitted plate string, for example the 3 in
		// "0_3_A1234".
		activity.plateIndex = position;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

}
