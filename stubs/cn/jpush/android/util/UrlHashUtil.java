/* Stand-in for part of the JPush push SDK, which cannot be had here; see the class comment. */
package cn.jpush.android.util;

/**
 * Stand-in for the JPush SDK URL hash (cn.jpush.android.util.UrlHashUtil), called by
 * cn.jpush.android.service.DownloadTask to name cached files.
 */
public class UrlHashUtil {
	public static String hash(String url) {
		return Integer.toHexString(url.hashCode());
	}
}
