/* Stand-in for part of the Baidu location SDK (a device), which cannot be had here; see the class comment. */
package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK fix (com.baidu.location.BDLocation): the getters the app
 * calls. LocationClient fills it from its settings; the address parts are null unless the
 * client asked for them with LocationClientOption.setAddrType("all").
 */
public class BDLocation {
	double latitude;
	double longitude;
	float radius;
	float direction;
	String addrStr;
	String province;
	String city;
	String district;

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public float getRadius() {
		return radius;
	}

	public float getDerect() {
		return direction;
	}

	public String getAddrStr() {
		return addrStr;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public String getDistrict() {
		return district;
	}

	/**
	 * Always false here; in the Baidu SDK it tells whether the fix carries nearby points of
	 * interest.
	 */
	public boolean hasPoi() {
		return false;
	}
}
