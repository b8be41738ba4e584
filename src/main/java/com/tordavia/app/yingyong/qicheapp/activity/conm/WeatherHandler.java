/*
 * Receives the outcome message from WeatherLoadRunnable on the handler's thread and updates
 * WeatherActivity. The loading view is hidden for any message. what 0 passes the stored weather to
 * deliverWeather and shows the inner layout. what 1 adds the error picture filling the outer
 * layout, toasts the failure and makes the outer layout clickable with a
 * WeatherRetryClickListener.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.tordavia.app.yingyong.qicheapp.R;

/**
 * 获取天气处理类
 * 
 */
class WeatherHandler extends Handler {

	final WeatherActivity weatherActivity;
	
	WeatherHandler(WeatherActivity activity){
		this.weatherActivity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		weatherActivity.loadingView.setVisibility(View.GONE);
		
		// Values other than 0 and 1 only hide the loading view.
		switch (msg.what) {
		case 0:// 成功取得数据
			WeatherActivity.deliverWeather(weatherActivity, weatherActivity.weather);
			weatherActivity.inLayout.setVisibility(View.VISIBLE);
			break;
			
		case 1:// 失败
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT);
			
			weatherActivity.outLayout.addView(weatherActivity.inflater.inflate(
					R.layout.wea_wrong_pic, null), params);
			
			Toast.makeText(weatherActivity, "获取天气信息失败", Toast.LENGTH_SHORT)
					.show();
			
			weatherActivity.outLayout.setClickable(true);
			weatherActivity.outLayout.setOnClickListener(new WeatherRetryClickListener(this));
			break;		
		}
	}
}
