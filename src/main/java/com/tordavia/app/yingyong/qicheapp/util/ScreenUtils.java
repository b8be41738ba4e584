/*
 * Reads the display's width and height in pixels from a context's resources, and also gives
 * ActivityStack's activity list under this class's name.
 */
package com.tordavia.app.yingyong.qicheapp.util;

import android.app.Activity;
import android.content.Context;

import java.util.List;

public class ScreenUtils {
	/** The same list as ActivityStack.activities. */
	public static List<Activity> activities = ActivityStack.activities;

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}
}
