/*
 * Hands each read and write of a stored value to AppPrefs, so a method here and its AppPrefs
 * counterpart use the same stored entry.
 */
package com.tordavia.app.yingyong.qicheapp.util;

import android.content.Context;

/**
 * Other names for values that AppPrefs keeps, on the same keys.
 */
public class SharedPrefUtil {
	public static String getUserId(Context context) { return AppPrefs.getCommId(context); }
	public static int getDistance(Context context) { return AppPrefs.getDistance(context); }
	public static void saveDistance(Context context, int distance) {
		// commit writes at once, so the new distance is stored before this method returns.
		AppPrefs.prefs(context).edit().putInt("Distance", distance).commit();
	}
	public static String getSearchKeyword(Context context) { return AppPrefs.get(context, "searchName"); }
	public static void saveYearCheckDate(Context context, String date) { AppPrefs.put(context, "nianjian", date); }
}
