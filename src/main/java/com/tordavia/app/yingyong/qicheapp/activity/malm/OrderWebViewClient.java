/*
 * Keeps order-page navigation inside the given WebView and closes the activity's loading dialog
 * when a page finishes.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class OrderWebViewClient extends WebViewClient {
    final OrderDetailActivity activity;

    OrderWebViewClient(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.loadingDialog.dismiss();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true after loading the URL here means this WebView handles every link itself
        // instead of passing it elsewhere.
        view.loadUrl(url);
        return true;
    }
}
