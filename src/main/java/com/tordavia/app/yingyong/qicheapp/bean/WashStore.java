/*
 * Store record with public fields and getters for most of them. telephone and the three flags have
 * no getters and are read directly. getItems returns the list itself, not a copy, so changing it
 * changes the store.
 */
package com.tordavia.app.yingyong.qicheapp.bean;

import java.util.List;

/**
 * A store (car wash, repair shop). Latitude and longitude are numbers held as text; the three
 * flags show an icon when "1".
 */
public class WashStore {
	public String id;
	public String sellerId;
	public String storeName;
	public String address;
	public String telephone;
	public String imagePath;
	/**
	 * Held as text, so an empty or malformed value fails only where it is parsed.
	 */
	public String latitude;
	public String longitude;
	/** 会员 */
	public String memberflg;
	/** 优惠券 */
	public String ticketFlg;
	/** 打折 */
	public String discountFlg;
	/** The items that can be booked at the store. */
	public List<AppointTypeForm> items;

	public String getId() {
		return id;
	}

	public String getSellerId() {
		return sellerId;
	}

	public String getStoreName() {
		return storeName;
	}

	public String getAddress() {
		return address;
	}

	public String getImagePath() {
		return imagePath;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public List<AppointTypeForm> getItems() {
		return items;
	}
}
