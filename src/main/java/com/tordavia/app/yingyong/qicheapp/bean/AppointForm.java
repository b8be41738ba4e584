/*
 * Public fields with a single setter. Every value, status and time included, is text, so status
 * must be compared as a string such as "2", never as a number.
 */
package com.tordavia.app.yingyong.qicheapp.bean;

/**
 * One store reservation. status: 0 under review, 1 accepted, 2 refused, 3 cancelled, 4 expired,
 * 5 done, other values rated.
 */
public class AppointForm {
	public String id;
	public String storeid;
	public String sellerId;
	public String sellerName;
	public String storeName;
	public String imagePath;
	public String appointmentName;
	public String itemName;
	public String appointmentTime;
	public String storeAddress;
	public String storeTelephone;
	public String status;
	public String appointmentKey;

	public void setAppointmentTime(String appointmentTime) {
		this.appointmentTime = appointmentTime;
	}
}
