/*
 * Drives paging for the search list: onLoadMore advances pageIndex and then starts a fresh load
 * thread, and refresh does nothing.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import com.ab.view.listener.AbOnListViewListener;

class SearchLoadMoreListener implements AbOnListViewListener {
    final MalmSearchActivity activity;

    SearchLoadMoreListener(MalmSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        ++activity.pageIndex;
        activity.createLoadThread().start();
    }
}
