/*
 * Receives the position of a tapped banner in the car-group carousel; CarGroupActivity registers
 * it in onCreate.
 */
package com.tordavia.app.yingyong.qicheapp.activity.appointment;

import com.ab.view.listener.AbOnItemClickListener;

class SlidingClickListener implements AbOnItemClickListener {
	final CarGroupActivity activity;

	SlidingClickListener(CarGroupActivity carGroupActivity) {
		this.activity = carGroupActivity;
	}

	@Override
	public void onClick(int position) {
	}
	}
