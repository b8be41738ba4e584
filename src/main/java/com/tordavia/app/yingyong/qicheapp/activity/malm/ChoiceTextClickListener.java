/*
 * Handles a tap on one choice in a popup list.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

class ChoiceTextClickListener implements View.OnClickListener {
	final CarGroupActivity activity;
	private final String text;
	private final TextView textView;
	private final PopupWindow popupWindow;

	ChoiceTextClickListener(CarGroupActivity activity, TextView view, String text,PopupWindow popupWindow) {
		this.activity = activity;
		this.text = text;
		this.textView = view;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onClick(View v) {
		textView.setText(text);
		if (popupWindow!=null&&popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

}
