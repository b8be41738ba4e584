package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.content.Intent;
import android.view.View;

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
		// Starts CalendarPlusActivity with the chosen day, "yyyy-MM-dd", under the key "date".
		Intent intent = new Intent(calendarActivity,
				CalendarPlusActivity.class);
		intent.putExtra("date", calendarActivity.listDate);
		calendarActivity.startActivity(intent);
	}

}
