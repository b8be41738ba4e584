/*
 * Clicking the error area closes WeatherActivity through the handler's activity reference; no new
 * load is started here.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.view.View;

class WeatherRetryClickListener implements View.OnClickListener {

	final WeatherHandler handler;
	
	WeatherRetryClickListener(WeatherHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		this.handler.weatherActivity.finish();
	}

}
