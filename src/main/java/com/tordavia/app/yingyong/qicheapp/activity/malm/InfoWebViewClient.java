/*
 * Keeps info-page navigation inside the WebView and dismisses the activity's loading dialog each
 * time a page finishes loading.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class InfoWebViewClient extends WebViewClient {
    final MalmInfoActivity activity;

    InfoWebViewClient(MalmInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.loadingDialog.dismiss();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL here and returning true keeps followed links in this WebView instead of
        // handing them to another app.
        view.loadUrl(url);
        return true;
    }
}
