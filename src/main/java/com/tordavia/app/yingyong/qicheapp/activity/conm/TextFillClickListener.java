/*
 * Fills a text view with a fixed string when a popup entry is clicked, then closes the popup.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * CarOnwerActivity 监听器接口类
 * 点击弹出窗口填充文字事件类
 */
class TextFillClickListener implements View.OnClickListener {
	final CarOnwerActivity activity;
	private final TextView textView;
	private final String text;
	private final PopupWindow popupWindow;
	
	
	TextFillClickListener(CarOnwerActivity activity, TextView textView, String text, PopupWindow popupWindow) {
		this.activity = activity;
		this.textView = textView;
		this.text = text;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onClick(View v) {
		textView.setText(text);
		// A null or already hidden popup is left alone, but the text is still filled.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}
}
