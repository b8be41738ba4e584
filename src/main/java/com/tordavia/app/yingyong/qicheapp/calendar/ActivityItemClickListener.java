/*
 * Handles a tap on a row of ActivityListDialog's list: it passes the row position to the adapter,
 * copies that row's label text into the dialog's selectedItem and then closes the dialog by
 * cancelling it.
 */
package com.tordavia.app.yingyong.qicheapp.calendar;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.adapter.CalenderDialogAdapter;

class ActivityItemClickListener implements AdapterView.OnItemClickListener {

	final ActivityListDialog dialog;
	private final CalenderDialogAdapter adapter;

	ActivityItemClickListener(ActivityListDialog dialog, CalenderDialogAdapter itemAdapter) {
		this.dialog = dialog;
		this.adapter = itemAdapter;
	}

	@Override
	public void onItemClick(AdapterView<?> listView, View clickedView, int position, long row) {

		adapter.setSelect(position);

		Toast.makeText(dialog.context, "" + position,

		Toast.LENGTH_SHORT).show();

		TextView tView = (TextView) clickedView.findViewById(R.id.cal_remind_dialog_tv);
		// Written before cancel() so that code reacting to the cancel already sees the chosen
		// label.
		this.dialog.selectedItem = tView.getText().toString();

		// close the dialog:
		this.dialog.cancel();
	}
}
