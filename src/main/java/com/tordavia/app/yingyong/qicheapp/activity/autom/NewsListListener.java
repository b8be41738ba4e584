package com.tordavia.app.yingyong.qicheapp.activity.autom;

import com.ab.view.listener.AbOnListViewListener;

/**
 * Paging and refresh for the news list.
 */
class NewsListListener implements AbOnListViewListener {
	final NewsActivity activity;

	NewsListListener(NewsActivity newsActivity) {
		this.activity = newsActivity;
    }

    @Override
    public void onLoadMore() {

		activity.pageOffset++;

		if (!activity.noMoreData) {
			// 显示没有更多记录时，不可执行该方法。
			activity.loadPage();
		} else {
			activity.newsListView.stopLoadMore();
		}
    }

    @Override
    public void onRefresh() {
		// Cleared first so the reply's addAll fills an empty list; paging starts again at page 0.
		activity.pageOffset = 0;
		activity.noMoreData = false;
		activity.newsForms.clear();
		activity.loadPage();
    }
}
