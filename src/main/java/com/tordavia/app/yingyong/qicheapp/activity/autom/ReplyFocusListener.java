/*
 * Shows the soft keyboard when the reply input gains focus. Losing focus does nothing here;
 * ReplyTouchListener is what hides the keyboard.
 */
package com.tordavia.app.yingyong.qicheapp.activity.autom;

import android.view.View;

import com.tordavia.app.yingyong.qicheapp.util.ViewUtil;

 class ReplyFocusListener implements View.OnFocusChangeListener {
	final NewsReplyActivity activity;

	ReplyFocusListener(NewsReplyActivity newsReplyActivity) {
		this.activity = newsReplyActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus)
			ViewUtil.showKeyboard(activity, v);
    }
}
