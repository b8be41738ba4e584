/* Stand-in for part of the Baidu location SDK (a device), which cannot be had here; see the class comment. */
package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK options (com.baidu.location.LocationClientOption): the
 * setters the app calls. LocationClient reads the address type (addresses only for "all") and
 * the scan span (a fix every span ms while started when it is 1000 or more, else one fix).
 */
public class LocationClientOption {
	public static final int NetWorkFirst = 2;

	boolean openGps;
	String addrType;
	String coorType;
	int scanSpan;
	int priority;

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	public void setAddrType(String addrType) {
		this.addrType = addrType;
	}

	/**
	 * This is kept but never applied here; the SDK converts fixes into the named coordinate
	 * system.
	 */
	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}
}
