/*
 * Builds the day cells of one month page. The constructor turns a page index into a year and
 * month, then finds the Sunday that starts the grid. Each cell is that Sunday plus its index in
 * days, styled by whether it falls inside the month and whether it is today.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm.calendar;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordavia.app.yingyong.qicheapp.R;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class CalendarMonthGrid {
	private long firstDayMillis = 0;
	private int month;
	public CalendarMonthGrid (int pageIndex) {
		// There are twelve pages per year: page 14 gives the minimum year plus one and month 2,
		// which GregorianCalendar counts from 0 as March.
		int pagePrefix = pageIndex / 12;
		int pageOffset = pageIndex % 12;
		int year = CalendarDayCell.getMinYear() + pagePrefix;
		month = pageOffset;
		GregorianCalendar calFirstDay = new GregorianCalendar(year, month, 1);
		// 回退到该月第一天所在周的周日
		calFirstDay.add(Calendar.DAY_OF_MONTH, 1 - calFirstDay.get(Calendar.DAY_OF_WEEK));
		firstDayMillis = calFirstDay.getTimeInMillis();
	}

	public View createDayCell(int index, LayoutInflater inflater, ViewGroup tableRow,ViewGroup container) {
		// Each index adds whole days of 86400000 ms, so index 0 is the grid's first Sunday and
		// index 41 is its last cell.
		CalendarDayCell cal = new CalendarDayCell(firstDayMillis  + (index * 86400000L));
		ViewGroup dayCalendarView = (ViewGroup) inflater.inflate(R.layout.calendar_day_cell, tableRow, false);
		final TextView txtGregorian = (TextView) dayCalendarView.findViewById(R.id.txtCellGregorian);
		// The container's context must implement OnFocusChangeListener, or this cast throws.
		txtGregorian.setOnFocusChangeListener(
				(View.OnFocusChangeListener) container.getContext());
		final int day = cal.getField(Calendar.DAY_OF_MONTH);
		final boolean outrange = !(month == cal.getField(Calendar.MONTH));
		txtGregorian.setText(String.valueOf(day));
		Resources rs = tableRow.getResources();
		
		if(outrange){

			txtGregorian.setTextColor(rs.getColor(R.color.cal_outrange_text));
			txtGregorian.setBackgroundResource(R.drawable.cal_cell_out_selector);

		}
		else{
			txtGregorian.setTextColor(rs.getColor(R.color.cal_comm_text));
			txtGregorian.setBackgroundResource(R.drawable.cal_cell_selector);
		}
		if(cal.isToday()) {
			txtGregorian.setBackgroundColor(rs.getColor(R.color.org));
		}
		txtGregorian.setTag(cal);
		return dayCalendarView;
	}

}
