/*
 * Describes one appointment type entry with its level, item name, sort key and parent item
 * reference, all kept as private text.
 */
package com.tordavia.app.yingyong.qicheapp.bean;

public class AppointTypeForm {

	private String id;
	private String appointLevel;
	private String itemName;
	/**
	 * sortId is text, so a plain string comparison orders "10" before "9" unless it is parsed
	 * first.
	 */
	private String sortId;
	/**
	 * No check ties parentItemId to parentItemName.
	 */
	private String parentItemId;
	private String parentItemName;
	
	public String getAppointLevel() {
		return appointLevel;
	}
	public String getId() {
		return id;
	}
	public String getItemName() {
		return itemName;
	}
	public String getParentItemId() {
		return parentItemId;
	}
	public String getParentItemName() {
		return parentItemName;
	}
	public String getSortId() {
		return sortId;
	}
	public void setAppointLevel(String appointLevel) {
		this.appointLevel = appointLevel;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
	public void setParentItemId(String parentItemId) {
		this.parentItemId = parentItemId;
	}
	public void setParentItemName(String parentItemName) {
		this.parentItemName = parentItemName;
	}
	public void setSortId(String sortId) {
		this.sortId = sortId;
	}
	
	
}
