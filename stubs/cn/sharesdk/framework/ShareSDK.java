/*
 * Stand-in for ShareSDK's entry class (a share service, not served): starting and stopping it
 * keeps no state.
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
	/**
	 * Empty here, whereas ShareSDK's initSDK prepares the SDK before any sharing.
	 */
	public static void initSDK(Context context) {
	}

	public static void stopSDK(Context context) {
	}
}
