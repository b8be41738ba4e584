/*
 * Holds one evaluation record as text: the content and its date, the user, the store and the
 * appointed item. It can be serialized, and each field can be reached directly or through its
 * accessor.
 */
package com.tordavia.app.yingyong.qicheapp.bean;

import java.io.Serializable;

public class AEvaluationForm implements Serializable{

	

	/**
	 * Every field is public and the accessors neither check nor convert, so writes through either
	 * path change the same value, and null is accepted anywhere.
	 */
	public String id;
	public String content;
	public String evaluationDate;
	public String userId;
	public String storeId;
	public String storeName;
	/**
	 * itemId, appointItem and appointItemName are set one by one; nothing here keeps them
	 * consistent with each other.
	 */
	public String itemId;
	public String appointItem;
	public String appointItemName;
	public String userName;
	public String getAppointItem() {
		return appointItem;
	}
	public String getAppointItemName() {
		return appointItemName;
	}
	public String getContent() {
		return content;
	}
	public String getEvaluationDate() {
		return evaluationDate;
	}
	public String getId() {
		return id;
	}
	public String getItemId() {
		return itemId;
	}
	public String getStoreId() {
		return storeId;
	}
	public String getStoreName() {
		return storeName;
	}
	public String getUserId() {
		return userId;
	}
	public String getUserName() {
		return userName;
	}
	public void setAppointItem(String appointItem) {
		this.appointItem = appointItem;
	}
	public void setAppointItemName(String appointItemName) {
		this.appointItemName = appointItemName;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setEvaluationDate(String evaluationDate) {
		this.evaluationDate = evaluationDate;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setItemId(String itemId) {
		this.itemId = itemId;
	}
	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}
	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	
	
}
