package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.activity.conm.calendar.CalendarDayCell;
import com.tordavia.app.yingyong.qicheapp.activity.conm.calendar.CalendarPagerAdapter;
import com.tordavia.app.yingyong.qicheapp.adapter.CalenderAdapter;
import com.tordavia.app.yingyong.qicheapp.db.CalendarPlusDBHelper;
import com.tordavia.app.yingyong.qicheapp.entity.CalendarAppoint;
import com.tordavia.app.yingyong.qicheapp.util.PageUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Month calendar with a list of events; tapping a day cell once shows a hint, and tapping it again
 * opens CalendarPlusActivity for that date.
 */
@SuppressLint("NewApi")
public class CalendarActivity extends FragmentActivity implements
		DatePickerDialog.OnDateSetListener, View.OnFocusChangeListener {

	private ImageButton backButton;
	private TextView titleTextView;
	private ImageButton plusButton;
	/**
	 * Set by the last day cell that gained focus and read by onCellClick.
	 */
	private boolean timeInPast;
	// 日历
	CalendarPagerAdapter monthAdapter;
	View prevMonthButton;
	View nextMonthButton;
	TextView gregorianTitle;
	// 事件list
	ListView eventList;
	// 分页器
	private ViewPager monthPager;
	// 列表显示的日期：今天，或最后获得焦点的日期格
	String listDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	private ArrayList<CalendarAppoint> list;
	private CalenderAdapter adapter;

	private void initListView() {
		plusButton = (ImageButton)findViewById(R.id.calendar_plus_ib);
		plusButton.setOnClickListener(new CalendarAddClickListener(this));  
		eventList = (ListView) findViewById(R.id.calendar_lv);
		
		list = new ArrayList<CalendarAppoint>();
		adapter = new CalenderAdapter(this, list);
		eventList.setAdapter(adapter);
		//DataSetObserver观察Adapter数据的变化，而后采取一定的措施，这也就是几乎所有adapter和其它widget联动的机理所在
		adapter.registerDataSetObserver(new CalendarDataObserver(this));
		// The list starts empty (onResume fills it), so this measures zero rows.
		PageUtil.setListViewHeightToContent(eventList);
		eventList.setOnItemClickListener(new CalendarItemClickListener(this));  
	}

	private void initMonthPager() {
		// 上一个月
		prevMonthButton = findViewById(R.id.cal_prev_month_ib); 
		// 下一个月
		nextMonthButton = findViewById(R.id.cal_next_month_ib);
		// 公历时间标题
		gregorianTitle = (TextView) findViewById(R.id.txtTitleGregorian);
		// 分页器
		monthPager = (ViewPager) findViewById(R.id.pager);

		monthAdapter = new CalendarPagerAdapter(getSupportFragmentManager());
		monthPager.setAdapter(monthAdapter);
		monthPager.setOnPageChangeListener(new CalendarPageChangeListener(this));
		// The adapter must be set before choosing a page.
		monthPager.setCurrentItem(currentMonthIndex());
	}

	/**
	 * Page index counts months from January of the start year, with Calendar.MONTH zero-based: 3
	 * years after the start year, in April, gives 3*12+3 = 39.
	 */
	private int currentMonthIndex() {
		Calendar today = Calendar.getInstance();
		int startYear = CalendarDayCell.getStartYear();
		int currentYear = today.get(Calendar.YEAR);
		int yearDiff = currentYear - startYear;
		return yearDiff * 12 + today.get(Calendar.MONTH);
	}

	/**
	 * 事件布局点击事件
	 *
	 * @param view
	 */
	public void onCellClick(View view) {
		
		// Uses the state from the most recent focus change, so a past cell never opens the add
		// screen.
		if (timeInPast) {
			Toast.makeText(this, "时间不能倒流", Toast.LENGTH_LONG).show();
			return;
		}
		Intent intent = new Intent(getApplicationContext(),
				CalendarPlusActivity.class);
		// Day cells carry their CalendarDayCell in the view tag.
		CalendarDayCell cell = (CalendarDayCell) view.getTag();
		intent.putExtra("date", cell.getDateString());
		startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calendar);
		titleTextView = (TextView) findViewById(R.id.cal_title_tv);
		backButton = (ImageButton) findViewById(R.id.tv_back);
		
		// The title takes focus at start, keeping it off the day cells so the first cell touched
		// reports a focus change.
		titleTextView.setFocusable(true);
		titleTextView.setFocusableInTouchMode(true);
		titleTextView.requestFocus();
		
		backButton.setOnClickListener(new FinishOnClickListener(this));
		
		initMonthPager();
		initListView();
	}

	/** Shows the activities stored for the day ("yyyy-MM-dd"). */
	void showEvents(String date) {
		listDate = date;
		list.clear();
		list.addAll(new CalendarPlusDBHelper(this).queryByDate(date));
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onResume() {
		super.onResume();
		showEvents(listDate);
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		System.out.println("日期对话框选择完成事件");
		int startYear = CalendarDayCell.getStartYear();
		// monthOfYear is zero-based like Calendar.MONTH, so this matches currentMonthIndex.
		int currItem = (year - startYear) * 12 + monthOfYear;
		monthPager.setCurrentItem(currItem);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			CalendarDayCell cell = (CalendarDayCell) v.getTag();
			showEvents(cell.getDateString());

			Calendar cellCalendar = Calendar.getInstance();
			cellCalendar.setTimeInMillis(cell.getTimeMillis());
			Calendar today = Calendar.getInstance();
			// Compared with now minus 24 hours, so a cell counts as past only when its time lies
			// more than a day before now; today's cells stay selectable.
			today.add(Calendar.DAY_OF_MONTH, -1);
			timeInPast = cellCalendar.before(today);
			if (timeInPast) {
				Toast.makeText(this, "时间不能倒流", Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(this, "再点一次添加活动", Toast.LENGTH_LONG).show();
			}
		}
	}

	public void onMonthChangeClick(View v) {
		switch (v.getId()) {
		case R.id.cal_prev_month_ib:
			// ViewPager clamps the index, so pressing at the first or last page stays in place.
			monthPager.setCurrentItem(monthPager.getCurrentItem() - 1);
			break;
		case R.id.cal_next_month_ib:
			monthPager.setCurrentItem(monthPager.getCurrentItem() + 1);
			break;
		}
	}

}
