/*
 * Handler for MainTwoActivity that, on message 5, fills the activity's slidingPlayView with its
 * slidingForms as they stand when the message is handled; it ignores every other message.
 */
package com.tordavia.app.yingyong.qicheapp;

import android.os.Handler;
import android.os.Message;

import com.tordavia.app.yingyong.qicheapp.util.ViewUtil;

class MainTwoHandler extends Handler {
	final MainTwoActivity activity;

	MainTwoHandler(MainTwoActivity mainTwoActivity) {
		this.activity = mainTwoActivity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 5:
			ViewUtil.fillAbSlidingPlay(activity, this.activity.slidingPlayView,
					this.activity.slidingForms);
			break;
		default:
			break;
		}
	};
}
