package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.calendar.ActivityListDialog;
import com.tordavia.app.yingyong.qicheapp.calendar.DateWheelDialog;
import com.tordavia.app.yingyong.qicheapp.calendar.ReminderListDialog;
import com.tordavia.app.yingyong.qicheapp.calendar.TimePickerDialog;
import com.tordavia.app.yingyong.qicheapp.db.CalendarPlusDBHelper;
import com.tordavia.app.yingyong.qicheapp.entity.CalendarAppoint;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Form for a new calendar activity; the date comes from the "date" extra set in
 * CalendarActivity.onCellClick.
 */
public class CalendarPlusActivity extends Activity implements View.OnClickListener {
	private ImageButton cancelButton;// 取消“日历活动”ICON
	private ImageButton okIconButton;// 完成“日历活动”ICON
	private EditText nameEdit;// 活动名称
	private EditText addressEdit;// 活动地址

	// 日期布局
	private RelativeLayout dateRow;
	/**
	 * Left package-visible, unlike the rows, so same-package classes such as the dialog cancel
	 * listeners built with this activity can reach it.
	 */
	TextView dateText;

	// 时间布局
	private RelativeLayout timeRow;
	TextView timeText;

	// 重复布局
	private RelativeLayout repeatRow;
	TextView repeatText;

	// 添加提醒布局
	private RelativeLayout remindRow;
	TextView remindText;

	// 完成“日历活动”按钮
	private Button confirmButton;

	// 从列表打开的活动（新建时为null）
	private CalendarAppoint appoint;

	private void initViews() {

		cancelButton = (ImageButton) findViewById(R.id.cal_ac_cancel_ib);
		okIconButton = (ImageButton) findViewById(R.id.cal_ac_plusok_ib);
		nameEdit = (EditText) findViewById(R.id.cal_acname_et);
		addressEdit = (EditText) findViewById(R.id.cal_acaddr_et);

		// 日期布局
		dateRow = (RelativeLayout) findViewById(R.id.cal_ac_date_rl);
		dateText = (TextView) findViewById(R.id.cal_ac_date_tv);

		// 时间布局
		timeRow = (RelativeLayout) findViewById(R.id.cal_ac_time_rl);
		timeText = (TextView) findViewById(R.id.cal_ac_time_tv);

		// 重复布局
		repeatRow = (RelativeLayout) findViewById(R.id.cal_ac_repeat_rl);
		repeatText = (TextView) findViewById(R.id.cal_ac_repeat_tv);

		// 添加提醒布局
		remindRow = (RelativeLayout) findViewById(R.id.cal_ac_remind_rl);
		remindText = (TextView) findViewById(R.id.cal_ac_remind_tv);
		confirmButton = (Button) findViewById(R.id.cal_ac_plusok_bt);

		String dateStr = getIntent().getStringExtra("date");
		// Without a "date" extra the field shows today as yyyy-MM-dd.
		dateText.setText(dateStr == null ? new SimpleDateFormat(
				"yyyy-MM-dd").format(new Date()) : getIntent().getStringExtra("date"));
		appoint = (CalendarAppoint) getIntent().getSerializableExtra("appoint");
		if (appoint != null) {// 打开列表中的活动
			nameEdit.setText(appoint.actName);
			addressEdit.setText(appoint.actAddr);
			timeText.setText(getIntent().getStringExtra("time"));
			repeatText.setText(appoint.repeat);
			remindText.setText(appoint.remind);
		}

		dateRow.setOnClickListener(this);// 日期布局点击事件
		remindRow.setOnClickListener(this);// 添加提醒布局点击事件
		timeRow.setOnClickListener(this);// 时间布局点击事件
		repeatRow.setOnClickListener(this);// 重复布局点击事件
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);// 取消新建活动点击事件
		okIconButton.setOnClickListener(this);// 完成新建页面点击事件
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cal_ac_cancel_ib:// 取消新建按钮点击事件
			finish();
			break;
		case R.id.cal_ac_plusok_ib:// 完成新建按钮点击事件
			saveActivity();
			finish();
			break;
		case R.id.cal_ac_date_rl:// 日期布局点击事件
			// The dialog gets the current text so it opens on the date already shown.
			DateWheelDialog dateDialog = new DateWheelDialog(
					CalendarPlusActivity.this, dateText.getText().toString());// 日期更新传递
			dateDialog.show();
			// The listener gets both this activity and the dialog, so the dialog's choice can be
			// written back to the form when it is cancelled.
			dateDialog
					.setOnCancelListener(new DateDialogCancelListener(this, dateDialog));

			break;

		case R.id.cal_ac_time_rl:// 时间布局点击事件
			TimePickerDialog timeDialog = new TimePickerDialog(
					CalendarPlusActivity.this);
			timeDialog.show();
			timeDialog
					.setOnCancelListener(new TimeDialogCancelListener(this, timeDialog));
			break;

		case R.id.cal_ac_repeat_rl:// 重复布局点击事件
			ActivityListDialog repeatDialog = new ActivityListDialog(
					CalendarPlusActivity.this, R.style.dialog_notitle_theme, "重复");
			repeatDialog.show();
			// Only back or an explicit cancel closes it, so the cancel listener still runs.
			repeatDialog.setCanceledOnTouchOutside(false);// 点击外部不取消
			repeatDialog
					.setOnCancelListener(new ActivityDialogCancelListener(this, repeatDialog));
			break;
		case R.id.cal_ac_remind_rl:// 添加提醒布局点击事件
			ReminderListDialog remindDialog = new ReminderListDialog(
					CalendarPlusActivity.this, R.style.dialog_notitle_theme,
					"添加提醒");
			remindDialog.show();
			remindDialog.setCanceledOnTouchOutside(false);// 点击外部不取消
			remindDialog
					.setOnCancelListener(new ReminderDialogCancelListener(this, remindDialog));

			break;
		case R.id.cal_ac_plusok_bt:// 完成活动新建点击事件回调函数
			saveActivity();
			finish();// 完成日历新建
			break;
		}
	}

	/** Stores the form: a new activity, or the one opened from the list. */
	private void saveActivity() {
		if (appoint == null) {
			appoint = new CalendarAppoint();
		}
		appoint.actName = nameEdit.getText().toString();
		appoint.actAddr = addressEdit.getText().toString();
		appoint.message = appoint.actName;
		appoint.repeat = repeatText.getText().toString();
		appoint.remind = remindText.getText().toString();
		// The date dialog gives it unpadded ("2020-3-7"); stored as "2020-03-07 H:mm".
		String[] day = dateText.getText().toString().split("-");
		appoint.dateTime = String.format("%s-%02d-%02d %s", day[0], Integer.valueOf(day[1]),
				Integer.valueOf(day[2]), timeText.getText());
		new CalendarPlusDBHelper(this).save(appoint);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calendar_plus);
		initViews();

	}

}
