/*
 * Represents one appointment record: its own id, an appointment id, store id, user id, item name,
 * time, status, remark, sendAddress, remessage and phone number. Every field is a private string,
 * set only through its setter with no checks. A caller reading status or appointmentTime must
 * handle null and interpret the text itself.
 */
package com.tordavia.app.yingyong.qicheapp.bean;

public class MyReservationBean {
	/**
	 * id and appointmentId have separate setters, so assigning one leaves the other unchanged.
	 */
	private String id;
	
	/**
	 * Raw text with no date format enforced here, so sorting on it orders by characters, not by
	 * time, unless every value uses the same fixed-width format.
	 */
	private String appointmentTime;
	
	private String storeId;
	
	private String appointmentId;
	
	private String itemName;
	
	private String status;
	
	private String remark;
	
	private String userId;
	
	private String sendAddress;
	
	private String remessage;
	
	private String telphone;

	public String getId() {
		return id;
	}

	public String getAppointmentTime() {
		return appointmentTime;
	}

	public String getStoreId() {
		return storeId;
	}

	public String getAppointmentId() {
		return appointmentId;
	}

	public String getItemName() {
		return itemName;
	}

	public String getStatus() {
		return status;
	}

	public String getRemark() {
		return remark;
	}

	public String getUserId() {
		return userId;
	}

	public String getSendAddress() {
		return sendAddress;
	}

	public String getRemessage() {
		return remessage;
	}

	public String getTelphone() {
		return telphone;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setAppointmentTime(String appointmentTime) {
		this.appointmentTime = appointmentTime;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public void setAppointmentId(String appointmentId) {
		this.appointmentId = appointmentId;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setSendAddress(String sendAddress) {
		this.sendAddress = sendAddress;
	}

	public void setRemessage(String remessage) {
		this.remessage = remessage;
	}

	public void setTelphone(String telphone) {
		this.telphone = telphone;
	}
}
