/*
 * Car owner profile with public fields and getters. Every value, age included, is held as text, so
 * an unset one reads as null, not zero.
 */
package com.tordavia.app.yingyong.qicheapp.bean;

/**
 * 车主资料
 */
public class CarOwnerInfoBean {
	public String name;
	public String sex;
	public String age;
	public String telphone;
	public String license_type;
	public String getName() {
		return name;
	}
	public String getSex() {
		return sex;
	}
	public String getAge() {
		return age;
	}
	public String getTelphone() {
		return telphone;
	}
	public String getLicense_type() {
		return license_type;
	}
}
