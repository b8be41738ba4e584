/*
 * Serves one CalendarPageFragment per month, and the pager position is used directly as the page
 * index.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm.calendar;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class CalendarPagerAdapter extends FragmentStatePagerAdapter {

	public CalendarPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public int getCount() {
		// Covers the minimum year up to the year before the maximum: if max minus min is 3, there
		// are 36 pages.
		return (CalendarDayCell.getMaxYear()-CalendarDayCell.getMinYear())*12;
	}
	
	@Override
	public Fragment getItem(int position) {
		return CalendarPageFragment.newInstance(position);
	}

}
