/*
 * Holds a reference to the summary fragment but declares no methods for page scripts to call.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.comment;

// 以 "demo" 名称注入 WebView 的 js 交互对象
final class CommentJsBridge {
	
	final CommentSummaryFragment fragment;
	
	CommentJsBridge(CommentSummaryFragment fragment) {
		this.fragment = fragment;
	}

}
