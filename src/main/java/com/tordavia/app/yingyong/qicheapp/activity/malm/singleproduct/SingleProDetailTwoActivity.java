/*
 * Shows a second web page for a commodity, built from the "id" extra: for id 42 it loads the
 * absolute form of app/AppCommodityAction_detailtwo?id=42, and a missing extra yields id=null.
 * Links stay in the same WebView through DetailTwoWebViewClient, script dialogs go through
 * DetailTwoChromeClient, and a DetailTwoJsBridge is bound as demo.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.singleproduct;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;

import com.tordavia.app.yingyong.qicheapp.BaseActivity;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.util.PageUtil;

public class SingleProDetailTwoActivity extends BaseActivity{
    public WebView webView;
    private Handler handler = new Handler();

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.malm_single_product_detailtwo);

        webView = (WebView) findViewById(R.id.detail_wv);
        /**加载东西*/
        webView.loadUrl(PageUtil.toAbsoluteUrl("app/AppCommodityAction_detailtwo" + "?id=" + getIntent().getStringExtra("id")));
        /**激活JavaScript*/
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setWebViewClient(new DetailTwoWebViewClient(this));
        webView.setWebChromeClient(new DetailTwoChromeClient(this));
        /**在js中调用javaclass类的方法，这里传进去一个类对象与其对应的映射名，需要重写这个类*/
        webView.addJavascriptInterface(new DetailTwoJsBridge(this), "demo");
    }
}
