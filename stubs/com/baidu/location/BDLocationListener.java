/* Stand-in for part of the Baidu location SDK (a device), which cannot be had here; see the class comment. */
package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK listener (com.baidu.location.BDLocationListener): the two
 * callbacks the app implements. LocationClient calls onReceiveLocation on the main thread.
 */
public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);

	void onReceivePoi(BDLocation poiLocation);
}
