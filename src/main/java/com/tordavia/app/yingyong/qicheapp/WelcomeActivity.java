/*
 * Shows the welcome layout without a title bar, then runs WelcomeNavigator on the main thread
 * after SPLASH_DELAY milliseconds (2 s).
 */
package com.tordavia.app.yingyong.qicheapp;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

/**
 * Splash screen; after a short delay WelcomeNavigator opens the guide or the main screen.
 */
public class WelcomeActivity extends Activity {
	static final long SPLASH_DELAY = 2000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.welcome);
		// A Handler made here binds to this thread's looper, so the navigator runs on the UI
		// thread.
		new Handler().postDelayed(new WelcomeNavigator(this), SPLASH_DELAY);
	}
}
