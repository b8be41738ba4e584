/*
 * Wraps the default SharedPreferences in named getters and setters, so every screen reads and
 * writes the same keys. Strings go through get and put, and booleans through the two flag
 * overloads. Every write commits before the method returns, and booleans that were never set read
 * as false. Several getters are aliases that read another key, so renaming a key changes all its
 * aliases.
 */
package com.tordavia.app.yingyong.qicheapp.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.tordavia.app.yingyong.qicheapp.bean.UserInfo;

/**
 * The app's stored values, all in the default preferences. Unset strings read as "".
 */
public class AppPrefs {

	/**
	 * Called on every access; it always returns the default preferences file of the context's
	 * package.
	 */
	static SharedPreferences prefs(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	static String get(Context context, String key) {
		return prefs(context).getString(key, "");
	}

	static void put(Context context, String key, String value) {
		// commit blocks until the value is on disk, so every setter does file I/O on the thread
		// that calls it.
		prefs(context).edit().putString(key, value).commit();
	}

	static boolean flag(Context context, String key) {
		return prefs(context).getBoolean(key, false);
	}

	/**
	 * The two-argument flag reads a value and the three-argument flag writes one.
	 */
	static void flag(Context context, String key, boolean value) {
		prefs(context).edit().putBoolean(key, value).commit();
	}

	/**
	 * Both getters read "userId", so they always return the same value.
	 */
	public static String getCommId(Context context) { return get(context, "userId"); }
	public static String getUserId(Context context) { return get(context, "userId"); }

	public static void saveUserInfo(Context context, UserInfo userInfo) {
		// The id is written even when it is null, and a null string removes the key, so later
		// reads give "".
		put(context, "userId", userInfo.getId());
		// A null telephone leaves the stored telephone as it was.
		if (userInfo.getTelephone() != null) {
			put(context, "telephone", userInfo.getTelephone());
		}
	}

	/** Forgets the logged-in user and the flags that belong to that login. */
	public static void clearUser(Context context) {
		// Only these five keys go; loginName, password, the city values and the stored ids all
		// survive a logout.
		prefs(context).edit().remove("userId").remove("telephone").remove("avatar")
				.remove("thirdWay").remove("show").commit();
	}

	public static String getFirstLogin(Context context) { return get(context, "firstLogin"); }
	/**
	 * Stores a fixed marker that getFirstLogin returns until clearFirstLogin overwrites it.
	 */
	public static void markFirstLogin(Context context) { put(context, "firstLogin", "DARLING"); }
	public static void clearFirstLogin(Context context) { put(context, "firstLogin", ""); }

	public static boolean isShow(Context context) { return flag(context, "show"); }
	public static void setShow(Context context, boolean show) { flag(context, "show", show); }
	public static boolean isPushEnabled(Context context) { return flag(context, "push"); }
	public static void setPushEnabled(Context context, boolean push) { flag(context, "push", push); }
	public static boolean isGuideShown(Context context) { return flag(context, "guide"); }
	/**
	 * Only ever sets true; nothing in this class turns the guide flag off.
	 */
	public static void markGuideShown(Context context) { flag(context, "guide", true); }
	public static boolean isLoginByThirdWay(Context context) { return flag(context, "thirdWay"); }
	/**
	 * Only ever sets true; only clearUser resets it.
	 */
	public static void markLoggedInByThirdWay(Context context) { flag(context, "thirdWay", true); }
	public static boolean isCarInsurance(Context context) { return flag(context, "carInsurance"); }
	public static void setCarInsurance(Context context, boolean on) { flag(context, "carInsurance", on); }
	/**
	 * There is no reader for this flag in this class.
	 */
	public static void setFirstLocationFlag(Context context, boolean first) { flag(context, "firstLocation", first); }

	public static String getLoginName(Context context) { return get(context, "loginName"); }
	public static void saveLoginName(Context context, String name) { put(context, "loginName", name); }
	public static String getPassword(Context context) { return get(context, "password"); }
	public static void savePassword(Context context, String password) { put(context, "password", password); }
	public static String getAvatar(Context context) { return get(context, "avatar"); }
	public static void saveAvatar(Context context, String avatar) { put(context, "avatar", avatar); }
	public static String getTelephone(Context context) { return get(context, "telephone"); }
	public static void saveTelephone(Context context, String telephone) { put(context, "telephone", telephone); }
	/** The key is the one MainTwoPrefsListener watches. */
	public static String getCurrentCity(Context context) { return get(context, "dqcs"); }
	public static void saveCurrentCity(Context context, String city) { put(context, "dqcs", city); }
	/**
	 * A separate key from the current city above, so the two can hold different cities.
	 */
	public static String getCity(Context context) { return get(context, "city"); }
	public static void saveCity(Context context, String city) { put(context, "city", city); }
	public static String getCar(Context context) { return get(context, "car"); }
	public static void saveCar(Context context, String car) { put(context, "car", car); }
	/**
	 * There is no setter for this key in this class.
	 */
	public static String getNianjian(Context context) { return get(context, "nianjian"); }
	/**
	 * Stored as an int and read with 1000 when unset; writing a string under this key would make
	 * getInt throw ClassCastException.
	 */
	public static int getDistance(Context context) { return prefs(context).getInt("Distance", 1000); }
	/**
	 * These three keys are written here but never read by this class.
	 */
	public static void saveSearchName(Context context, String name) { put(context, "searchName", name); }
	public static void saveBaoxian(Context context, String baoxian) { put(context, "baoxian", baoxian); }
	public static void saveLocationStatus(Context context, String status) { put(context, "locationStatus", status); }
	/** "0" when auto-locate is on, "1" (also when never set) when it is off. */
	public static String getLocationStatus(Context context) { return prefs(context).getString("locationStatus", "1"); }

	/**
	 * Each id key holds only the last value saved.
	 */
	public static String getYhqId(Context context) { return get(context, "yhqId"); }
	public static void saveYhqId(Context context, String id) { put(context, "yhqId", id); }
	public static String getTuanGouId(Context context) { return get(context, "tuanGouId"); }
	public static void saveTuanGouId(Context context, String id) { put(context, "tuanGouId", id); }
	public static String getDpId(Context context) { return get(context, "dpId"); }
	public static void saveDpId(Context context, String id) { put(context, "dpId", id); }
	public static String getYuYueStoreId(Context context) { return get(context, "yuYueStoreId"); }
	public static void saveYuYueStoreId(Context context, String id) { put(context, "yuYueStoreId", id); }
	public static String getTuanId(Context context) { return get(context, "tuanId"); }
	public static void saveTuanId(Context context, String id) { put(context, "tuanId", id); }
	public static String getTuan(Context context) { return get(context, "tuan"); }
	public static void saveTuan(Context context, String id) { put(context, "tuan", id); }
	public static String getLou(Context context) { return get(context, "lou"); }
	public static void saveLou(Context context, String floor) { put(context, "lou", floor); }
	/**
	 * Written here but never read by this class.
	 */
	public static void saveSellerId(Context context, String id) { put(context, "sellerId", id); }
	public static void saveStoreId(Context context, String id) { put(context, "storeId", id); }

	/** The group-buy being ordered is the one last opened. */
	public static String getGroupGoodsId(Context context) { return getTuanGouId(context); }
	/** The coupon being ordered is the one last opened. */
	public static String getCouponGoodsId(Context context) { return getYhqId(context); }
	/** Sent as the replying user's id. */
	public static String getBbsId(Context context) { return getCommId(context); }
}
