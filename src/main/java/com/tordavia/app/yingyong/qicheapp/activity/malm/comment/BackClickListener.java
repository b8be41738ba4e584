/*
 * Back-button handler for ProCommentActivity; it finishes the activity and closes the comment
 * tabs.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.comment;

import android.view.View;

class BackClickListener implements View.OnClickListener{

	final ProCommentActivity activity;
	
	BackClickListener(ProCommentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		 activity.finish();
	}
	
}
