/*
 * Resizes the calendar screen's event list to fit all its rows each time the adapter it observes
 * reports a data change.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.database.DataSetObserver;

import com.tordavia.app.yingyong.qicheapp.util.PageUtil;

/**
 * 日历事件数据观察者
 */
class CalendarDataObserver extends DataSetObserver {

	final CalendarActivity activity;

	CalendarDataObserver(CalendarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged() {
		super.onChanged();
		PageUtil.setListViewHeightToContent(activity.eventList);
	}

}
