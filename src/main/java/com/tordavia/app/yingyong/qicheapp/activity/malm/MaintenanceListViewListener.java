/*
 * Connects pull-to-refresh and load-more gestures on MalmCarMaintenanceActivity's list to its
 * loadData method. pageOffset and pageCount, both kept on the activity, decide when loading stops.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import com.ab.view.listener.AbOnListViewListener;

class MaintenanceListViewListener implements AbOnListViewListener {
    final MalmCarMaintenanceActivity activity;

    MaintenanceListViewListener(MalmCarMaintenanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // More data loads only while pageOffset is below pageCount. Otherwise the footer indicator
        // just stops.
        if (activity.pageOffset < activity.pageCount) {
            activity.loadData();
        } else {
            activity.listView.stopLoadMore();
        }
    }

    @Override
    public void onRefresh() {
        // clear() empties the list in one call, so this loop body runs once at most.
        while (!activity.dataList.isEmpty()) {
            activity.dataList.clear();
        }
        activity.adapter.notifyDataSetChanged();
        // Resetting pageOffset before loadData makes the reload start from the first page.
        activity.pageOffset = 0;
        activity.loadData();
    }
}
