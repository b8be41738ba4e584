/*
 * Holds one car listing with its image path, name, city, phone, address, start and end dates,
 * colours, costPrice and guidePrice, a description, dealNum and signNum; every value is public
 * text with plain accessors.
 */
package com.tordavia.app.yingyong.qicheapp.bean;

public class CarGroupForm {

	public String id;
	public String imagepath;
	public String carName;
	public String city;
	public String telephone;
	public String dealNum;
	public String address;
	/**
	 * startDate and endDate are stored as given; nothing checks that the start comes before the
	 * end or that either parses as a date.
	 */
	public String startDate;
	public String endDate;
	public String carColors;
	/**
	 * costPrice and guidePrice are strings, so arithmetic needs a parse first, and because the
	 * setters accept any text, invalid values surface only when parsed.
	 */
	public String costPrice;
	public String guidePrice;
	public String discription;
	/**
	 * dealNum and signNum are text too; nothing here increments them or keeps them in range.
	 */
	public String signNum;
	
	public String getAddress() {
		return address;
	}
	public String getCarColors() {
		return carColors;
	}
	public String getCarName() {
		return carName;
	}
	public String getCity() {
		return city;
	}
	public String getCostPrice() {
		return costPrice;
	}
	public String getDealNum() {
		return dealNum;
	}
	public String getDiscription() {
		return discription;
	}
	public String getEndDate() {
		return endDate;
	}
	public String getGuidePrice() {
		return guidePrice;
	}
	public String getId() {
		return id;
	}
	public String getImagepath() {
		return imagepath;
	}
	
	public String getSignNum() {
		return signNum;
	}
	public String getStartDate() {
		return startDate;
	}
	public String getTelephone() {
		return telephone;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setCarColors(String carColors) {
		this.carColors = carColors;
	}
	public void setCarName(String carName) {
		this.carName = carName;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public void setCostPrice(String costPrice) {
		this.costPrice = costPrice;
	}
	public void setDealNum(String dealNum) {
		this.dealNum = dealNum;
	}
	public void setDiscription(String discription) {
		this.discription = discription;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	public void setGuidePrice(String guidePrice) {
		this.guidePrice = guidePrice;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setImagepath(String imagepath) {
		this.imagepath = imagepath;
	}
	
	public void setSignNum(String signNum) {
		this.signNum = signNum;
	}
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
}
