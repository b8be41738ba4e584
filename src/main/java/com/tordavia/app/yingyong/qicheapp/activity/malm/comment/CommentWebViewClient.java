/*
 * Keeps navigation inside the comment WebView: each requested URL is loaded into the same view and
 * true is returned, so the system does not open it elsewhere.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.comment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class CommentWebViewClient extends WebViewClient {

	final CommentSummaryFragment fragment;

	CommentWebViewClient(CommentSummaryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
