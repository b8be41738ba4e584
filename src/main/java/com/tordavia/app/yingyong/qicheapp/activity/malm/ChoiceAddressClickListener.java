/*
 * Click handler for the add icon that launches the add-address form through ChoiceAddressActivity,
 * so the form's result returns to that activity.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.content.Intent;
import android.view.View;

/**
 * The "+" icon: opens the form for a new address (request 1; the list reloads on return).
 */
class ChoiceAddressClickListener implements View.OnClickListener {
	final ChoiceAddressActivity activity;

	ChoiceAddressClickListener(ChoiceAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// startActivityForResult is called on the activity, not the view, so onActivityResult
		// lands in ChoiceAddressActivity.
		activity.startActivityForResult(new Intent(activity, AddAddressActivity.class), 1);
	}
}
