/*
 * Holds one image entry with cwgId, name, content, path, store name, id, cwgtype and an order
 * number, all private text reached only through accessors.
 */
package com.tordavia.app.yingyong.qicheapp.bean;

public class CgwImageBean {
	/**
	 * cwgId and id are separate keys; nothing here relates them.
	 */
	private String cwgId;
	private String name;
	private String content;
	private String path;
	private String storeName;
	private String id;
	private String cwgtype;
	/**
	 * orderNumber is text, so sorting entries by it as a string puts "10" before "2" unless it is
	 * parsed first.
	 */
	private String orderNumber;
	public String getContent() {
		return content;
	}
	public String getCwgId() {
		return cwgId;
	}
	public String getCwgtype() {
		return cwgtype;
	}
	public String getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public String getOrderNumber() {
		return orderNumber;
	}
	public String getPath() {
		return path;
	}
	public String getStoreName() {
		return storeName;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setCwgId(String cwgId) {
		this.cwgId = cwgId;
	}
	public void setCwgtype(String cwgtype) {
		this.cwgtype = cwgtype;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}
	public void setPath(String path) {
		this.path = path;
	}
	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}
	
	
}
