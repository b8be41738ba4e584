/*
 * Web view client for the product detail page. It closes the activity's loading dialog once a page
 * finishes, and it loads followed links in the same WebView rather than handing them elsewhere.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.singleproduct;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class DetailWebViewClient extends WebViewClient {
    final SingleProDetailActivity activity;

    DetailWebViewClient(SingleProDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * 加载该方法在执行完毕时关闭进度条
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        activity.loadingDialog.dismiss();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String urlNewString) {
        /**禁止内部再去打开新的Activity，使用webView去加载*/
        view.loadUrl(urlNewString);
        return true;
    }
}
