package com.tordavia.app.yingyong.qicheapp.activity.appointment;

import com.ab.view.listener.AbOnListViewListener;

/**
 * Paging and refresh for the group-buy list.
 */
class CarGroupListListener implements AbOnListViewListener {
	final CarGroupActivity activity;

	CarGroupListListener(CarGroupActivity carGroupActivity) {
		this.activity = carGroupActivity;
	}

	@Override
	public void onLoadMore() {
		// With pageCount 3, pulls request offsets 1 and 2, and the next pull only stops the
		// footer.
		activity.pageOffset++;
		if (activity.pageOffset < activity.pageCount) {
			activity.loadPage();
		}else {
			activity.listView.stopLoadMore();
		}
	}
	
	@Override
	public void onRefresh() {
		// Cleared first so the reply's addAll fills an empty list; paging starts again at page 0.
		activity.pageOffset = 0;
		activity.carGroups.clear();
		activity.loadPage();
	}
	
	}
