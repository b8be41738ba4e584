/*
 * Keeps CalendarActivity's month title and previous/next buttons in step with the month pager as
 * pages are selected.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.support.v4.view.ViewPager.SimpleOnPageChangeListener;

import com.tordavia.app.yingyong.qicheapp.activity.conm.calendar.CalendarDayCell;

/**
 * 翻页监听
 */
class CalendarPageChangeListener extends SimpleOnPageChangeListener {
	final CalendarActivity activity;

	CalendarPageChangeListener(CalendarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		StringBuilder title = new StringBuilder();
		// Each page is one month counted from the start year: with a start year of 2000, position
		// 14 gives year 2000 + 14 / 12 = 2001 and month 14 % 12 + 1 = 3, so the title reads
		// "2001-03".
		title.append(CalendarDayCell.getStartYear() + position / 12).append('-');
		String month = String.valueOf(position % 12 + 1);
		if (Integer.parseInt(month) < 10)
			title.append('0');
		title.append(month);
		activity.gregorianTitle.setText(title);

		// This listener only re-enables the buttons and never disables one.
		if (position < activity.monthAdapter.getCount() - 1
				&& !activity.nextMonthButton.isEnabled())
			activity.nextMonthButton.setEnabled(true);
		if (position > 0 && !activity.prevMonthButton.isEnabled())
			activity.prevMonthButton.setEnabled(true);
	}
}
