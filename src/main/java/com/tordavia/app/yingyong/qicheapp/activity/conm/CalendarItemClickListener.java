package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;

import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.entity.CalendarAppoint;

/**
 * 列表点击监听
 */
class CalendarItemClickListener implements OnItemClickListener {
	final CalendarActivity activity;

	CalendarItemClickListener(CalendarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		TextView mess = (TextView) view.findViewById(R.id.cal_lv_mess_tv);
		TextView time = (TextView) view.findViewById(R.id.cal_lv_time_tv);
		TextView date = (TextView) view.findViewById(R.id.cal_lv_date_tv);
		Bundle bundle = new Bundle();
		bundle.putString("date", date.getText().toString());
		bundle.putString("time", time.getText().toString());
		bundle.putSerializable("appoint", (CalendarAppoint) parent.getItemAtPosition(position));
				
		// The application context is only the intent's source. The activity itself starts it, so
		// no new-task flag is needed. The row's activity opens in the form.
		Intent intent = new Intent(activity.getApplicationContext(),
				CalendarPlusActivity.class);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
