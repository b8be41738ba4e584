/*
 * Runs once per process before any activity: it publishes this object for getInstance, starts the
 * push, share and map services, and keeps a static map manager that map screens pass to their
 * searches. getInstance returns null until onCreate has run.
 */
package com.tordavia.app.yingyong.qicheapp;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;

import com.baidu.mapapi.BMapManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The application: starts the push, share and map services and keeps values the screens share.
 */
public class FrameApplication extends Application {
	private static FrameApplication instance;

	/** Set to false when the map service refuses the key. */
	public boolean keyAuthorized = true;

	public static BMapManager mapManager;

	/**
	 * A plain HashMap, so a put under an existing key replaces the old value and a missing key
	 * reads as null; the values last only as long as the process.
	 */
	private final Map<String, Object> values = new HashMap<String, Object>();

	public static FrameApplication getInstance() {
		return instance;
	}

	public Object getValue(String key) {
		return values.get(key);
	}

	public void putValue(String key, Object value) {
		values.put(key, value);
	}

	/** The same values under the other names the screens use. */
	public Object getAttribute(String key) {
		return getValue(key);
	}

	public void setAttribute(String key, Object value) {
		putValue(key, value);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set before the service calls, so code that runs from here on can reach the application
		// through getInstance.
		instance = this;
		JPushInterface.init(this);
		ShareSDK.initSDK(this);
		mapManager = new BMapManager(this);
		// Any error the map service reports from this init goes to MapErrorListener.
		mapManager.init("YOUR_BAIDU_MAP_AK", new MapErrorListener());
	}
}
