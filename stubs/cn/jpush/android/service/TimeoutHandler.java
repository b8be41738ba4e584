/* Stand-in for part of the JPush push SDK, which cannot be had here; see the class comment. */
package cn.jpush.android.service;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the JPush SDK download time-out handler (cn.jpush.android.service.TimeoutHandler),
 * built by DownloadTask: a plain Handler on the given looper that ignores its message.
 */
public class TimeoutHandler extends Handler {
	public TimeoutHandler(DownloadTask task, Looper looper, DownloadCallback callback) {
		super(looper);
	}
}
