/* Stand-in for part of the JPush push SDK, which cannot be had here; see the class comment. */
package cn.jpush.android.service;

/**
 * Stand-in for the JPush SDK download callback (cn.jpush.android.service.DownloadCallback), as
 * called by DownloadTask.
 */
public interface DownloadCallback {
	void onResult(int state);

	void onFileReady(String path, boolean cached);
}
