/*
 * Shows one calendar month as a pager page by inflating a table and filling it with 6 rows of 7
 * day cells from CalendarMonthGrid.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm.calendar;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.tordavia.app.yingyong.qicheapp.R;

// Instances of this class are fragments representing a single  
// month of calendar days

public class CalendarPageFragment extends Fragment {
	private int pageIndex;
	/**
	 * The page index goes into the arguments bundle so it survives when the system recreates the
	 * fragment, and onCreate reads it back.
	 */
	public static CalendarPageFragment newInstance(int page) {
		CalendarPageFragment fragment = new CalendarPageFragment();

		Bundle args = new Bundle();

		args.putInt("page", page);
		fragment.setArguments(args);
		return fragment;
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pageIndex = getArguments().getInt("page");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The last two arguments ensure LayoutParams are inflated
		// properly.
		TableLayout calendarTable = (TableLayout) inflater
				.inflate(R.layout.calendar_table,
						container, false);
		// 6 行 7 列，共 42 个日期格
		CalendarMonthGrid monthGrid = new CalendarMonthGrid(pageIndex);
		View dayCell;

		for (int i = 0; i < 6; ++i) {//gridRow
			TableRow tableRow = new TableRow(calendarTable.getContext());
			for (int j = 0; j < 7; ++j) {//gridcolumn
				// Cell index 7 * i + j runs from 0 to 41 in reading order, matching the day
				// offsets CalendarMonthGrid counts from its first Sunday.
				dayCell = monthGrid.createDayCell(7 * i + j, inflater, tableRow,container);
				// The cell root gets the same focus listener as its text view, so the host
				// activity must implement OnFocusChangeListener.
				dayCell.setOnFocusChangeListener(
						(View.OnFocusChangeListener) container.getContext());
				tableRow.addView(dayCell);
			}
			calendarTable.addView(tableRow);
		}
		return calendarTable;
	}

}
