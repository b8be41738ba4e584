/*
 * Shows one order's page from the server in a WebView, with a loading dialog shown first.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.os.Bundle;
import android.webkit.WebView;

import com.tordavia.app.yingyong.qicheapp.BaseActivity;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.util.PageUtil;
import com.tordavia.app.yingyong.qicheapp.util.ViewUtil;

/**
 * The page of one order (extra orderNum), shown in a WebView.
 */
public class OrderDetailActivity extends BaseActivity {
	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_detail);
		// loadingDialog is a field inherited from BaseActivity; the web view client is given the
		// activity and so can reach it.
		loadingDialog = ViewUtil.createLoadingDialog(this, "加载中");
		loadingDialog.show();
		webView = (WebView) findViewById(R.id.order_detail_wv);
		webView.setWebViewClient(new OrderWebViewClient(this));
		// A missing orderNum extra is appended as the text null.
		webView.loadUrl(PageUtil.toAbsoluteUrl("app/appOrder_detail?orderNum=" + getIntent().getStringExtra("orderNum")));
	}
}
