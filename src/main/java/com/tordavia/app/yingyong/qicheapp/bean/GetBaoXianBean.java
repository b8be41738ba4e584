/*
 * Describes one store entry: address, type code and type name, description, id, coordinates,
 * seller id and name, store name and phone number. All are private strings with plain getters and
 * setters, no setter validates or trims its input, and every field is null until set.
 */
package com.tordavia.app.yingyong.qicheapp.bean;

public class GetBaoXianBean {

	private String address;
	/**
	 * The type code and convenienceTypeName are set on their own, so nothing keeps the name
	 * matching the code.
	 */
	private String convenienceType;
	private String convenienceTypeName;
	private String description;
	private String id;
	/**
	 * Coordinates come in as text and must be parsed, for example Double.parseDouble("31.23"),
	 * before use as numbers; a null or malformed value throws at that parse.
	 */
	private String latitude;
	private String longitude;
	private String sellerUserId;
	private String sellerUserName;
	private String storeName;
	private String telephone;
	public String getAddress() {
		return address;
	}
	public String getConvenienceType() {
		return convenienceType;
	}
	public String getConvenienceTypeName() {
		return convenienceTypeName;
	}
	public String getDescription() {
		return description;
	}
	public String getId() {
		return id;
	}
	
	public String getLatitude() {
		return latitude;
	}
	public String getLongitude() {
		return longitude;
	}
	public String getSellerUserId() {
		return sellerUserId;
	}
	public String getSellerUserName() {
		return sellerUserName;
	}
	public String getStoreName() {
		return storeName;
	}
	public String getTelephone() {
		return telephone;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setConvenienceType(String convenienceType) {
		this.convenienceType = convenienceType;
	}
	public void setConvenienceTypeName(String convenienceTypeName) {
		this.convenienceTypeName = convenienceTypeName;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	public void setSellerUserId(String sellerUserId) {
		this.sellerUserId = sellerUserId;
	}
	public void setSellerUserName(String sellerUserName) {
		this.sellerUserName = sellerUserName;
	}
	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
	
}
