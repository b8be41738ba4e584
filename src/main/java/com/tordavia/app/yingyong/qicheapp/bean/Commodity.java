/*
 * Holds one product offered by a seller: name, model, description, stock, price, discount, sales,
 * images, coupon, group buying flag and creation date, plus the private afterSales, listing and
 * standard texts. It can be serialized; the public fields can be read or written directly or
 * through accessors.
 */
package com.tordavia.app.yingyong.qicheapp.bean;

import java.io.Serializable;

public class Commodity implements Serializable{

	/**
	 * Fixed serial version; changing it stops earlier serialized instances from being read back.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 序列ID
	 */
	public static long getSerialversionuid() {
		// Static accessor that returns the constant above and does not depend on any instance.
		return serialVersionUID;
	}

	public String id;//商品ID
	/**
	 * These three are private, so outside code reaches them only through their getters and
	 * setters.
	 */
	private String afterSales;//售后
	private String listing;//上市
	private String standard;//排量
	
	public String sellerId;//卖家Id
	public String sellerName;//商家名称
	public String hasSales;//销量	
	public String imagePath;//商品图片
	public String coupon;//现金券

	public String commModels;//商品型号
	public String commDiscribe;//商品属性
	public String commName;//商品名
	/**
	 * number, price, discount and hasSales are text, so comparing them or doing arithmetic needs a
	 * parse first; for example, a stock of "9" compared as a string sorts after "10".
	 */
	public String number;//库存量
	public String price;//价格
	public String discount;//折扣
	public String homePagePath;//首页图片
	/**
	 * groupBuying is stored unchecked; no set of values is enforced here.
	 */
	public String groupBuying;//团购标志
	/**
	 * createdDate is text with no format check; ordering by it as a string matches time order only
	 * if every value uses the same fixed-width format.
	 */
	public String createdDate;
	
	public String getAfterSales() {
		return afterSales;
	}
	public String getCommDiscribe() {
		return commDiscribe;
	}
	public String getCommModels() {
		return commModels;
	}
	public String getCommName() {
		return commName;
	}
	/**
	 * </br>方法描述：getCoupon
	 * </br>方法参数：
	 * </br>返回结果：String
	 */
	public String getCoupon() {
		return coupon;
	}
	/**
	 * createdDate
	 */
	public String getCreatedDate() {
		return createdDate;
	}
	public String getDiscount() {
		return discount;
	}
	public String getGroupBuying() {
		return groupBuying;
	}
	public String getHasSales() {
		return hasSales;
	}
	 
	public String getHomePagePath() {
		return homePagePath;
	}
	public String getId() {
		return id;
	}
	public String getImagePath() {
		return imagePath;
	}
	public String getListing() {
		return listing;
	}
	public String getNumber() {
		return number;
	}
	public String getPrice() {
		return price;
	}
	public String getSellerId() {
		return sellerId;
	}
	public String getSellerName() {
		return sellerName;
	}
	public String getStandard() {
		return standard;
	}
	public void setAfterSales(String afterSales) {
		this.afterSales = afterSales;
	}
	public void setCommDiscribe(String commDiscribe) {
		this.commDiscribe = commDiscribe;
	}
	public void setCommModels(String commModels) {
		this.commModels = commModels;
	}
	public void setCommName(String commName) {
		this.commName = commName;
	}
	/**
	 * </br>方法描述：setCoupon
	 * </br>方法参数：
	 * </br>返回结果：void
	 */
	public void setCoupon(String coupon) {
		this.coupon = coupon;
	}
	/**
	 * setCreatedDate
	 * @param createdDate
	 */
	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}
	public void setDiscount(String discount) {
		this.discount = discount;
	}
	
	public void setGroupBuying(String groupBuying) {
		this.groupBuying = groupBuying;
	}
	/**
	 * </br>方法描述：setHasSales
	 * </br>方法参数：
	 * </br>返回结果：void
	 */
	public void setHasSales(String hasSales) {
		this.hasSales = hasSales;
	}
	public void setHomePagePath(String homePagePath) {
		this.homePagePath = homePagePath;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
	public void setListing(String listing) {
		this.listing = listing;
	}
	public void setNumber(String number) {
		this.number = number;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}
	public void setSellerName(String sellerName) {
		this.sellerName = sellerName;
	}
	public void setStandard(String standard) {
		this.standard = standard;
	}
	
	
	
}
