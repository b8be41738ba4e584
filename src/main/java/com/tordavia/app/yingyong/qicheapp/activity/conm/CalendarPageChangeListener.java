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
		StringBuilder JD = new StringBuilder();
		// One page per month from the start year: position 14 gives start year + 1, month 3, shown
		// as "YYYY-03".
		JD.append(CalendarDayCell.getStartYear() + position / 12).append('-');
		String monthInt = String.valueOf(position % 12 + 1);
		if (Integer.parseInt(monthInt) < 10)
			JD.append('0');
		JD.append(monthInt);
		activity.gregorianTitle.setText(JD);

		// This listener only enables the buttons and never disables them.
		if (position < activity.monthAdapter.getCount() - 1
				&& !activity.nextMonthButton.isEnabled())
			activity.nextMonthButton.setEnabled(true);
		if (position > 0 && !activity.prevMonthButton.isEnabled())
			activity.prevMonthButton.setEnabled(true);
	}
}
