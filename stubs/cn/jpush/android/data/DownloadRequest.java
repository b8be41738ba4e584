/* Stand-in for part of the JPush push SDK, which cannot be had here; see the class comment. */
package cn.jpush.android.data;

/**
 * Stand-in for the JPush SDK download request (cn.jpush.android.data.DownloadRequest): the members
 * cn.jpush.android.service.DownloadTask reads.
 */
public class DownloadRequest {
	public int retryCount;
	public String fileName;

	private String url;
	private String md5;
	private int storage;

	public String getUrl() {
		return url;
	}

	public String getMd5() {
		return md5;
	}

	public boolean isInternal() {
		return storage == 0;
	}

	public boolean isExternal() {
		return storage == 1;
	}

	public boolean isCached() {
		return storage == 2;
	}
}
