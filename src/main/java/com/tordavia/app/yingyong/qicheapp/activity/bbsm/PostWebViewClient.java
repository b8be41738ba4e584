/*
 * Keeps link navigation inside BbsPostActivity's WebView and starts a reply load each time a page
 * finishes.
 */
package com.tordavia.app.yingyong.qicheapp.activity.bbsm;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class PostWebViewClient extends WebViewClient
{
    final BbsPostActivity activity;

     PostWebViewClient(BbsPostActivity bbsPostActivity)
    {
        this.activity = bbsPostActivity;
    }

    public void onPageFinished(WebView view, String url)
    {
        super.onPageFinished(view, url);
        // Runs for every finished page, including links followed inside the view, so each one
        // sends a new reply request for the current pageIndex.
        this.activity.newLoadThread().start();
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        // The link is loaded in this same view and true is returned, so no outside browser opens.
        view.loadUrl(url);
        return true;
    }
}
