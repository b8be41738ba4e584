/*
 * Opens BbsTopicActivity for the board the user taps in MainBbsActivty's list and passes that
 * board's id as the "sectionId" extra.
 */
package com.tordavia.app.yingyong.qicheapp.activity.bbsm;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MainBbsItemClickListener implements AdapterView.OnItemClickListener {

	final MainBbsActivty activity;

	MainBbsItemClickListener(MainBbsActivty activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The board list has no header rows, so the position is the bbsForms index.
		Intent intent = new Intent(activity, BbsTopicActivity.class);
		// bbsForms is read at tap time, so it must still match the rows the adapter shows; a
		// position past its end throws.
		intent.putExtra("sectionId", activity.bbsForms.get(position).id);
		activity.startActivity(intent);
	}
}
