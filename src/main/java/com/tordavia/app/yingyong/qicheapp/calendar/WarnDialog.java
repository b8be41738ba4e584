/*
 * Yes/no dialog that shows the given title as its message and wires both buttons to
 * WarnDialogClickListener, which tells the buttons apart by view id.
 */
package com.tordavia.app.yingyong.qicheapp.calendar;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.tordavia.app.yingyong.qicheapp.R;

/**
 * 公用的警告用dialog
 * 
 */
public class WarnDialog extends Dialog {

	private String title;
	private Context context;
	/**
	 * Starts false and is set true only by the OK button.
	 */
	public boolean confirmed = false;

	public WarnDialog(Context context, int theme, String title) {
		super(context, theme);
		this.title = title;
		this.context = context;

	}

	/** 绑定按钮 */
	private void bindButtons() {
		// 设置文字
		TextView warnTextView = (TextView) findViewById(R.id.cal_warn_dialog_tv);
		warnTextView.setText(title);

		Button okBtn = (Button) findViewById(R.id.cal_warn_dialog_okbt);
		Button cancelBtn = (Button) findViewById(R.id.cal_warn_dialog_calbt);

		okBtn.setOnClickListener(new WarnDialogClickListener(this));
		cancelBtn.setOnClickListener(new WarnDialogClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.cal_warn_dialog);
		// Called after setContentView, because the views it looks up belong to that layout.
		bindButtons();

	}
}
