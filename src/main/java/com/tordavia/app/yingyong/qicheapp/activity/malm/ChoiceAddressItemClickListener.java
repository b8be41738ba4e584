/*
 * Returns the tapped address to the calling screen and closes this one.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ChoiceAddressItemClickListener implements AdapterView.OnItemClickListener {
	final ChoiceAddressActivity activity;

	ChoiceAddressItemClickListener(ChoiceAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent,View view,
			int position, long id) {
		Intent i = activity.getIntent();
		// List positions are one ahead of addressList indices, so position 1 picks index 0.
		i.putExtra("address", activity.addressList.get(position-1));
		// The caller reads the address from the "address" extra under result code 6.
		activity.setResult(6, i);
		activity.finish();
	}
}
