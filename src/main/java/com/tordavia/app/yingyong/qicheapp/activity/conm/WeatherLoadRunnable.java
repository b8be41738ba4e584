/*
 * Fetches weather JSON for the activity's cityName and builds a Weather from its today, current
 * and future parts. It then stores the Weather on the activity and sends what 0 to the handler. An
 * empty or unsuccessful response sends what 1 instead.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.os.Message;

import com.tordavia.app.yingyong.qicheapp.entity.weather.Weather;
import com.tordavia.app.yingyong.qicheapp.entity.weather.WeatherUtil;

/**
 * 加载天气信息的线程任务
 * 
 */
class WeatherLoadRunnable implements Runnable {

	final WeatherActivity weatherActivity;
	
	WeatherLoadRunnable(WeatherActivity activity) {
		this.weatherActivity = activity;
	}

	@Override
	public void run() {

		Message msg = weatherActivity.handler.obtainMessage();
		
		String result = WeatherUtil.getWeatherJsonStr(weatherActivity.cityName);
		if ("".equals(result)) {
			msg.what = 1;
			weatherActivity.handler.sendMessage(msg);
			return;
		}

		if (WeatherUtil.isSuccess(result)) {
			Weather w = new Weather();
			w.today = WeatherUtil.getWeatherOfToday(result);
			w.sk = WeatherUtil.getWeatherOfCurrent(result);
			w.futures = WeatherUtil.getWeatherOfFutures(result);

			// The weather is stored before the message is sent, so the handler finds a complete
			// object when what is 0.
			weatherActivity.weather = w;

			msg.what = 0;
		} else {
			msg.what = 1;
		}

		weatherActivity.handler.sendMessage(msg);
	}

}
