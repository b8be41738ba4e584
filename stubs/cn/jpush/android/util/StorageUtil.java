/* Stand-in for part of the JPush push SDK, which cannot be had here; see the class comment. */
package cn.jpush.android.util;

import android.content.Context;

/**
 * Stand-in for the JPush SDK storage helper (cn.jpush.android.util.StorageUtil): the download
 * folders cn.jpush.android.service.DownloadTask asks for, under the app's own folders.
 */
public class StorageUtil {
	public static String getInternalDir(Context context) {
		return context.getFilesDir().getAbsolutePath();
	}

	public static String getExternalDir(Context context) {
		return context.getExternalFilesDir(null).getAbsolutePath();
	}

	public static String getDirFor(Context context, String fileName) {
		return context.getCacheDir().getAbsolutePath();
	}
}
