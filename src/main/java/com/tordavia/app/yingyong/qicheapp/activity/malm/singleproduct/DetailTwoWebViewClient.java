/*
 * Keeps link navigation on the second detail page inside the same WebView, by loading each
 * requested URL itself and reporting the request as handled.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.singleproduct;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class DetailTwoWebViewClient extends WebViewClient {
    final SingleProDetailTwoActivity activity;

    DetailTwoWebViewClient(SingleProDetailTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String urlNewString) {
        /**禁止内部再去打开新的Activity，使用webView去加载*/
        view.loadUrl(urlNewString);
        return true;
    }
}
