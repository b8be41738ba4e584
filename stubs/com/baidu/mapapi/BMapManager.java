/*
 * Stand-in for the Baidu map SDK 2.x BMapManager: keeps the key and the listener; there is no
 * map engine to start, so init always succeeds and reports nothing.
 */
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
	final Context context;
	String key;
	MKGeneralListener listener;

	public BMapManager(Context context) {
		this.context = context;
	}

	public boolean init(String key, MKGeneralListener listener) {
		this.key = key;
		this.listener = listener;
		return true;
	}
}
