/* Stand-in for part of the JPush push SDK, which cannot be had here; see the class comment. */
package cn.jpush.android.util;

/**
 * Stand-in for the JPush SDK logger (cn.jpush.android.util.Logger): the argument-less calls
 * cn.jpush.android.service.DownloadTask makes; they log nothing.
 */
public class Logger {
	public static void verbose() {
	}

	public static void debug() {
	}

	public static void info() {
	}

	public static void warn() {
	}

	public static void error() {
	}

	public static void unexpectedError() {
	}

	public static void ioError() {
	}

	public static void downloadError() {
	}
}
