/*
 * Represents one post: id, author name and id, time, content, floorNumber, cardId, avatar path and
 * fatherThreadsId, all private strings. The accessors are declared before the fields, which Java
 * allows.
 */
package com.tordavia.app.yingyong.qicheapp.bean;

public class ThreadsForm {

	public String getCardId() {
		return cardId;
	}
	public String getFatherThreadsId() {
		return fatherThreadsId;
	}
	public String getFloorNumber() {
		return floorNumber;
	}
	public String getId() {
		return id;
	}
	public String getImagepath() {
		return imagepath;
	}
	public String getThreadsContent() {
		return threadsContent;
	}
	public String getThreadsTime() {
		return threadsTime;
	}
	public String getUserId() {
		return userId;
	}
	public String getUsername() {
		return username;
	}
	public void setCardId(String cardId) {
		this.cardId = cardId;
	}
	public void setFatherThreadsId(String fatherThreadsId) {
		this.fatherThreadsId = fatherThreadsId;
	}
	public void setFloorNumber(String floorNumber) {
		this.floorNumber = floorNumber;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setImagepath(String imagepath) {
		this.imagepath = imagepath;
	}
	public void setThreadsContent(String threadsContent) {
		this.threadsContent = threadsContent;
	}
	public void setThreadsTime(String threadsTime) {
		this.threadsTime = threadsTime;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	private String id;
	private String username;
	private String userId;
	private String threadsTime;
	private String threadsContent;
	/**
	 * Stored as text, so sorting posts on this value puts "10" before "9"; parse it to an int to
	 * keep floors in numeric order.
	 */
	private String floorNumber;
	private String cardId;
	private String imagepath;		//头像
	private String fatherThreadsId;
	
}
