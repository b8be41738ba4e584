/*
 * Stand-in for AndBase's AbOnListViewListener: pull to refresh and load more of AbPullListView.
 */
package com.ab.view.listener;

public interface AbOnListViewListener {
	void onRefresh();

	void onLoadMore();
}
