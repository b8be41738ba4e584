/*
 * When a finger goes down in the reply list, clears the target reply id, moves focus to the list
 * and hides the keyboard.
 */
package com.tordavia.app.yingyong.qicheapp.activity.autom;

import android.view.MotionEvent;
import android.view.View;

import com.tordavia.app.yingyong.qicheapp.util.ViewUtil;

class ReplyTouchListener implements View.OnTouchListener {
	final NewsReplyActivity activity;

	ReplyTouchListener(NewsReplyActivity newsReplyActivity) {
		this.activity = newsReplyActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

		switch (event.getAction()) {
		
		case MotionEvent.ACTION_DOWN:
			// 同时重置replyId
			activity.replyAdapter.setReplyId(null);
			activity.replyListView.requestFocus();
			ViewUtil.hideKeyboard(activity);
			break;
		}
		// Returns false so the list still handles the touch itself.
		return false;
		
    }
}
