/*
 * Runnable that leaves the welcome screen: it opens MainActivity when AppPrefs says the guide was
 * already shown, otherwise the YinDaoActivity guide, and in both cases finishes WelcomeActivity so
 * back does not return to it.
 */
package com.tordavia.app.yingyong.qicheapp;

import android.content.Intent;

import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

class WelcomeNavigator implements Runnable {
	final WelcomeActivity activity;

	WelcomeNavigator(WelcomeActivity welcomeActivity) {
		this.activity = welcomeActivity;
	}

	@Override
	public void run() {
		//引导页已显示过则进入主界面，否则进入引导页
		if (AppPrefs.isGuideShown(this.activity)) {
			this.activity.startActivity(new Intent(this.activity,
					MainActivity.class));
			this.activity.finish();
		} else {
			this.activity.startActivity(new Intent(this.activity,
					YinDaoActivity.class));
			this.activity.finish();
		}
	}
}
