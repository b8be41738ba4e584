/*
 * Carries one group-buy listing: image, company and shop names, address, ids, two prices, group
 * size and groupNum, start and end times, Tuijianflg and a discount. All are public strings that
 * also have getters and setters, and the class is Serializable so it can pass whole through Java
 * serialization. Its fields match TeamBuyInfoBean's except that groupNum exists only here and the
 * description field exists only there.
 */
package com.tordavia.app.yingyong.qicheapp.bean;

import java.io.Serializable;

public class TeamBuyBean implements Serializable{

	private static final long serialVersionUID = 1L;
	
	public String imagepath;
	public String company_name;
	public String addr;
	public String id;
	public String groupNum;
	public String cost_price;
	public String group_price;
	public String group_people_num;
	public String group_start_time;
	public String group_end_time;
	/**
	 * This field name starts with a capital T, while TeamBuyInfoBean uses tuijianflg. Anything
	 * that matches by field name sees two different names, though both getters are named
	 * getTuijianflg.
	 */
	public String  Tuijianflg;
	public String discount;
	public String userid;
	public String shop_name;
	public String getAddr() {
		return addr;
	}
	public String getCompany_name() {
		return company_name;
	}
	public String getCost_price() {
		return cost_price;
	}
	public String getDiscount() {
		return discount;
	}
	public String getGroupNum() {
		return groupNum;
	}
	public String getGroup_end_time() {
		return group_end_time;
	}
	public String getGroup_people_num() {
		return group_people_num;
	}
	public String getGroup_price() {
		return group_price;
	}
	public String getGroup_start_time() {
		return group_start_time;
	}
	public String getId() {
		return id;
	}
	public String getImagepath() {
		return imagepath;
	}
	public String getShop_name() {
		return shop_name;
	}
	public String getTuijianflg() {
		return Tuijianflg;
	}
	public String getUserid() {
		return userid;
	}
	public void setAddr(String addr) {
		this.addr = addr;
	}
	public void setCompany_name(String company_name) {
		this.company_name = company_name;
	}
	public void setCost_price(String cost_price) {
		this.cost_price = cost_price;
	}
	public void setDiscount(String discount) {
		this.discount = discount;
	}
	public void setGroupNum(String groupNum) {
		this.groupNum = groupNum;
	}
	public void setGroup_end_time(String group_end_time) {
		this.group_end_time = group_end_time;
	}
	public void setGroup_people_num(String group_people_num) {
		this.group_people_num = group_people_num;
	}
	public void setGroup_price(String group_price) {
		this.group_price = group_price;
	}
	public void setGroup_start_time(String group_start_time) {
		this.group_start_time = group_start_time;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setImagepath(String imagepath) {
		this.imagepath = imagepath;
	}
	public void setShop_name(String shop_name) {
		this.shop_name = shop_name;
	}
	public void setTuijianflg(String tuijianflg) {
		// No this. is needed here because the parameter tuijianflg differs from the field
		// Tuijianflg only in case.
		Tuijianflg = tuijianflg;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}

	
	
	
	
}
