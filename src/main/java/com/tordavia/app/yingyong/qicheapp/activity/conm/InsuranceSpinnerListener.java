/*
 * Keeps CarNumActivity's insuranceIndex equal to the selected position of its spinner.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

class InsuranceSpinnerListener implements OnItemSelectedListener {
	final CarNumActivity activity;

	InsuranceSpinnerListener(CarNumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// ConfirmClickListener sends this index as city_id, and UserInfoCallback sets the spinner
		// back from a stored city_id.
		activity.insuranceIndex = position;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

}
