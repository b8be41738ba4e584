package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.content.Intent;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日程新增点击事件
 * 
 */
class CalendarAddClickListener implements View.OnClickListener {

	final CalendarActivity calendarActivity;
	
	CalendarAddClickListener(CalendarActivity activity){
		this.calendarActivity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Starts CalendarPlusActivity with today's date, "yyyy-MM-dd", under the key "date".
		Intent intent = new Intent(calendarActivity,
				CalendarPlusActivity.class);
		intent.putExtra("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
		calendarActivity.startActivity(intent);
	}

}
