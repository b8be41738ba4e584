/*
 * Starts the car-group screen's first loads on a new thread: page 0 of the list through loadPage,
 * then the banners with type 3, answered through slidingCallback.
 */
package com.tordavia.app.yingyong.qicheapp.activity.appointment;

import com.tordavia.app.yingyong.qicheapp.api.CarouselApi;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;

class CarGroupLoadThread extends Thread {
	final CarGroupActivity activity;

	CarGroupLoadThread(CarGroupActivity carGroupActivity) {
		this.activity = carGroupActivity;
	}

	@Override
	public void run() {
		activity.loadPage();
		
		CarouselApi c = new CarouselApi();
		
	    ReqParam p = new ReqParam();
	    p.addParam("type", "3");
	    c.getBanners(activity, p, activity.slidingCallback);
	}
	}
