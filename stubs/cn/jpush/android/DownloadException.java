/* Stand-in for part of the JPush push SDK, which cannot be had here; see the class comment. */
package cn.jpush.android;

/**
 * Stand-in for the JPush SDK download error (cn.jpush.android.DownloadException), as thrown by
 * cn.jpush.android.service.DownloadTask.
 */
public class DownloadException extends Exception {
	public DownloadException(String message) {
		super(message);
	}
}
