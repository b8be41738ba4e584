/*
 * Shows the last inspection date and submits a new one. onCreate builds the views and both
 * callbacks, then shows the date stored in AppPrefs. When the stored value is an empty string, it
 * starts a CarYearLoadThread instead. The switch image and the confirm button get listener objects
 * built around this activity, and those objects can reach inspectionDate and mode.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordavia.app.yingyong.qicheapp.BaseActivity;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

public class CarYearCheckActivity extends BaseActivity {
	private ImageButton confirmButton;
	ImageView locationSwitchView;
	TextView lastInspectionText;
	String inspectionDate;
	int mode = 1;
	HttpCallback loadCallback;
	HttpCallback inspectionCallback;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.car_year_inspection);
		initViews();
		initCallbacks();
		// 本地无年检日期时从服务器加载
		if(AppPrefs.getNianjian(this).length()==0){
			// initCallbacks has already run, so loadCallback and inspectionCallback are both set
			// before this thread starts.
			createLoadThread().start();
		}else{
			lastInspectionText.setText(AppPrefs.getNianjian(this));
			inspectionDate = AppPrefs.getNianjian(this);
		}
	}
	private void initViews(){
		locationSwitchView = (ImageView)findViewById(R.id.location_onoff_iv);
		lastInspectionText = (TextView)findViewById(R.id.shangcinianjian);
		locationSwitchView.setOnClickListener(new CarYearCheckToggleListener(this));
		confirmButton = (ImageButton)findViewById(R.id.queding);
		confirmButton.setOnClickListener(new CarYearSubmitClickListener(this));
	}
	public void initCallbacks(){
		loadCallback = new CarYearResultCallback(this);
		inspectionCallback = new CarYearSubmitCallback(this);
	}
	public Thread createLoadThread(){
		return new CarYearLoadThread(this);
	}
	@Override
	public void onClick(View v) {
		super.onClick(v);
	}
}
