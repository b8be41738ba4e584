/*
 * Stores the chosen plate province and its index on CarNumActivity, then refreshes the city list
 * for that province.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

class CardSpinnerListener implements OnItemSelectedListener {
	final CarNumActivity activity;

	CardSpinnerListener(CarNumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		activity.plateProvince = (String) activity.cardSpinner
				.getItemAtPosition(position);
		// cardIndex becomes the first part of the plate string that ConfirmClickListener submits,
		// for example the 0 in "0_3_A1234".
		activity.cardIndex = position;
		activity.updateCityList(activity.plateProvince);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

}
