/*
 * OK handler for the alert built by CommentWebChromeClient; it does nothing, so tapping OK only
 * dismisses the dialog.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.comment;

import android.content.DialogInterface;

class AlertOkListener implements DialogInterface.OnClickListener{

	final CommentWebChromeClient chromeClient;

	AlertOkListener(CommentWebChromeClient chromeClient) {
		this.chromeClient = chromeClient;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
	
}
