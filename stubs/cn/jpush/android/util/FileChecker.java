/* Stand-in for part of the JPush push SDK, which cannot be had here; see the class comment. */
package cn.jpush.android.util;

import java.io.File;

/**
 * Stand-in for the JPush SDK file check (cn.jpush.android.util.FileChecker), called by
 * cn.jpush.android.service.DownloadTask: a file counts as whole when it exists.
 */
public class FileChecker {
	public static boolean check(String md5, File file) {
		return file.exists();
	}
}
