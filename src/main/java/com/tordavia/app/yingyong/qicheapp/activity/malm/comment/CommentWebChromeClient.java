package com.tordavia.app.yingyong.qicheapp.activity.malm.comment;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Replaces page alert() popups with a native AlertDialog built on the fragment's context.
 */
final class CommentWebChromeClient extends WebChromeClient {

	final CommentSummaryFragment fragment;

	CommentWebChromeClient(CommentSummaryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		new AlertDialog.Builder(fragment.context)
				.setTitle("Alert")
				.setMessage(message)
				.setPositiveButton("OK", new AlertOkListener(this))
				.setCancelable(true).create().show();
		// The JS result is confirmed at once, so the script continues without waiting for OK;
		// returning true tells the WebView the alert was handled.
		result.confirm();
		return true;
	}
}
