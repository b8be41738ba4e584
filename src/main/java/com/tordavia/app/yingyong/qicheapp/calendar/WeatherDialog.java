/*
 * Dialog that shows a title above a list of strings rendered by WeatherDialogAdapter, plus one
 * button that closes it. The constructor only stores the title and items. onCreate sets the
 * wea_dialog layout and then calls initViews, which looks up the views and fills them.
 */
package com.tordavia.app.yingyong.qicheapp.calendar;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.adapter.WeatherDialogAdapter;

public class WeatherDialog extends Dialog implements View.OnClickListener {
	
	private String title;
	private String[] items;
	private Context context;

	public WeatherDialog(Context context,String title,String[] items) {
		super(context, R.style.dialog_notitle_theme);
		this.title = title;
		this.items = items;
		this.context = context;
	}

	/**
	 * Must run after setContentView, because before that findViewById finds none of these views.
	 */
	private void initViews(){
		TextView textView = (TextView)findViewById(R.id.wea_dialog_title_tv);
		textView.setText(title);
		ListView listView = (ListView)findViewById(R.id.wea_dialog_lv);
		listView.setAdapter(new WeatherDialogAdapter(context, items));
		Button button = (Button)findViewById(R.id.wea_dialog_bt);
		button.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// Only the button with id wea_dialog_bt reacts; any other id is ignored.
		switch(v.getId()){
			case R.id.wea_dialog_bt:
				// cancel, unlike dismiss, also notifies any cancel listener set on the dialog
				// before closing it.
				WeatherDialog.this.cancel();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.wea_dialog);
		initViews();
	}

}
