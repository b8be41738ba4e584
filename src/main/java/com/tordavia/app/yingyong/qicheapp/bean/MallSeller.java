/*
 * Seller record with public fields. The coordinates stay text, so callers must parse them, and a
 * missing one is null, not zero.
 */
package com.tordavia.app.yingyong.qicheapp.bean;

/**
 * A seller (store owner) as the server gives it; the coordinates are decimal degrees as text.
 */
public class MallSeller {
	public String id;
	public String name;
	public String telphone;
	public String address;
	public String hycardContent;
	public String latitude;
	public String longitude;

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}
}
