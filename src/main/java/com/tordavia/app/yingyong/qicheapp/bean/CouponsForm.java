/*
 * Carries one coupon record in fourteen public String fields. Each field also has a getter and a
 * setter that read and write that same field, so both ways of access see one value. Money, dates,
 * the total and the used count are all text, and nothing here parses or checks them, so callers
 * must convert them. Because the class is Serializable, instances can pass whole through Java
 * serialization, and CouponsFormResult collects them into a list.
 */
package com.tordavia.app.yingyong.qicheapp.bean;

import java.io.Serializable;

public class CouponsForm implements Serializable{


	/**
	 * If this value changes, objects serialized under the old value fail to deserialize with an
	 * InvalidClassException.
	 */
	public static final long serialVersionUID = -793970875663646064L;
	public String id;
	public String sellerId;
	public String imagePath;
	public String type;
	public String couponName;
	/**
	 * This is text, not a number, so a value such as "20" must be parsed before any arithmetic; a
	 * null or non-numeric value fails at the caller's parse.
	 */
	public String couponMoney;
	public String couponDiscribe;
	public String couponStartDate;
	public String couponEndDate;
	public String address;
	public String couponTotal;
	/**
	 * Paired with couponTotal and also a string, so compare the two as numbers, not text: as text
	 * "9" ranks above "10".
	 */
	public String couponHasUse;
	public String name;
	public String recommenFlg;
	
	
	public String getSellerId() {
		return sellerId;
	}
	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}
	public String getImagePath() {
		return imagePath;
	}
	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
	public String getCouponName() {
		return couponName;
	}
	public void setCouponName(String couponName) {
		this.couponName = couponName;
	}
	public String getCouponMoney() {
		return couponMoney;
	}
	public void setCouponMoney(String couponMoney) {
		this.couponMoney = couponMoney;
	}
	public String getCouponDiscribe() {
		return couponDiscribe;
	}
	public void setCouponDiscribe(String couponDiscribe) {
		this.couponDiscribe = couponDiscribe;
	}
	public String getCouponStartDate() {
		return couponStartDate;
	}
	public void setCouponStartDate(String couponStartDate) {
		this.couponStartDate = couponStartDate;
	}
	public String getCouponEndDate() {
		return couponEndDate;
	}
	public void setCouponEndDate(String couponEndDate) {
		this.couponEndDate = couponEndDate;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getCouponTotal() {
		return couponTotal;
	}
	public void setCouponTotal(String couponTotal) {
		this.couponTotal = couponTotal;
	}
	public String getCouponHasUse() {
		return couponHasUse;
	}
	public void setCouponHasUse(String couponHasUse) {
		this.couponHasUse = couponHasUse;
	}
	public String getRecommenFlg() {
		return recommenFlg;
	}
	public void setRecommenFlg(String recommenFlg) {
		this.recommenFlg = recommenFlg;
	}
	
	
	
	
	
}
