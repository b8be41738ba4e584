/*
 * Builds the all-comments tab. It requests the good, mid and bad counts through CommentApi for the
 * item_id argument and shows every comment in a WebView below them. The inflater, context and
 * container fields are set before the request goes out, because CommentSummaryCallback uses them
 * to add the progress bars when the reply arrives. The WebView gets its clients and script bridge
 * from the sibling classes in this package.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.comment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.util.PageUtil;
import com.tordavia.app.yingyong.qicheapp.api.CommentApi;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;

public class CommentSummaryFragment extends Fragment {

	/**
	 * Set only through setArguments, which must run before onCreateView reads item_id.
	 */
	private Bundle args;
	private WebView webView;
	private HttpCallback summaryCallback;
	/**
	 * Stored so the callback can inflate the bars after the reply arrives.
	 */
	LayoutInflater inflater;
	Context context;
	LinearLayout container;
	private CommentApi commentApi;

	private void initSummaryCallback() {
		summaryCallback = new CommentSummaryCallback(this);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@SuppressLint("JavascriptInterface")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		context = getActivity();
		this.inflater = inflater;
		View view = inflater.inflate(R.layout.comment_list, null);
		initSummaryCallback();
		// The layout the callback adds bars into; it is assigned before the request so it exists
		// when the reply arrives.
		this.container = (LinearLayout) view.findViewById(R.id.per_ll);
		ReqParam param = new ReqParam();
		param.addParam("item_id", args.getString("item_id"));
		// The api object is reused if the view is created again.
		if (commentApi == null)
			commentApi = new CommentApi();
		commentApi.getCommentCounts(context, param, summaryCallback);
		webView = (WebView) view.findViewById(R.id.detail_wv);
		webView.loadUrl(PageUtil.toAbsoluteUrl("app/appItemComment_getComments?from.goodsId="
				+ args.getString("item_id")));
		webView.getSettings().setJavaScriptEnabled(true);
		// Links clicked in the page load in this same WebView instead of being handed to another
		// app.
		webView.setWebViewClient(new CommentWebViewClient(this));
		webView.setWebChromeClient(new CommentWebChromeClient(this));
		webView.addJavascriptInterface(new CommentJsBridge(this), "demo"); // 添加js交互
		return view;
	}

	@Override
	public void setArguments(Bundle args) {
		super.setArguments(args);
		this.args = args;
	}

}
