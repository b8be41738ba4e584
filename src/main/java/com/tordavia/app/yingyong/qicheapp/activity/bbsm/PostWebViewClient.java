package com.tordavia.app.yingyong.qicheapp.activity.bbsm;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class PostWebViewClient extends WebViewClient
{
    final BbsPostActivity activity;

     PostWebViewClient(BbsPostActivity paramBbsPostActivity)
    {
        this.activity = paramBbsPostActivity;
    }

    public void onPageFinished(WebView paramWebView, String paramString)
    {
        super.onPageFinished(paramWebView, paramString);
        this.activity.newLoadThread().start();
    }

    public boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
    {
        paramWebView.loadUrl(paramString);
        return true;
    }
}
