/* Stand-in for part of the JPush push SDK, which cannot be had here; see the class comment. */
package cn.jpush.android.service;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.data.DownloadRequest;

/**
 * Stand-in for the JPush SDK download service (cn.jpush.android.service.DownloadService): only the
 * list of running requests that DownloadTask removes from.
 */
public class DownloadService {
	public static final List<DownloadRequest> runningRequests = new ArrayList<DownloadRequest>();
}
