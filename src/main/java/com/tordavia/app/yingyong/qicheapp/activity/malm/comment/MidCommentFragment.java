/*
 * Shows one item's level-2 comments in a WebView, loading the comment page for the item_id
 * argument.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.comment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.util.PageUtil;

public class MidCommentFragment extends Fragment {

	/**
	 * Saved in setArguments and read in onCreateView; a fragment created without arguments fails
	 * on args.getString.
	 */
	private Bundle args;
	public WebView webView;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.comment_list, null);
		webView = (WebView) view.findViewById(R.id.detail_wv);
		// from.level=2 falls between the good tab's 1 and the bad tab's 3.
		webView.loadUrl(PageUtil.toAbsoluteUrl("app/appItemComment_getComments?from.goodsId="
				+ args.getString("item_id") + "&from.level=2"));
		webView.getSettings().setJavaScriptEnabled(true);
		return view;
	}
	
	@Override
	public void setArguments(Bundle args) {
		super.setArguments(args);
		this.args = args;
	}
	
}
