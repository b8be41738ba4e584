/*
 * Holds one vehicle record for a user with plate, engine and frame numbers, two date fields, type,
 * city, version name and a remark, all as public text.
 */
package com.tordavia.app.yingyong.qicheapp.bean;

public class CarAutoInfoBean {

	/**
	 * Field and accessor names keep their underscores, so JavaBeans introspection reports property
	 * names such as user_id and engine_number; renaming an accessor changes the property name seen
	 * by any code that maps by it.
	 */
	public String id;
	public String user_id;
	public String plate;
	public String engine_number;
	public String frame_number;
	/**
	 * annual_volid_date and volid_date are plain strings with no format check, so any date
	 * comparison is left to callers.
	 */
	public String annual_volid_date;
	public String volid_date;
	public String type;
	public String city_id;
	public String version_name;
	public String remark;

	public String getAnnual_volid_date() {
		return annual_volid_date;
	}

	public String getCity_id() {
		return city_id;
	}

	public String getEngine_number() {
		return engine_number;
	}

	public String getFrame_number() {
		return frame_number;
	}

	public String getId() {
		return id;
	}

	public String getPlate() {
		return plate;
	}

	public String getRemark() {
		return remark;
	}

	public String getType() {
		return type;
	}

	public String getUser_id() {
		return user_id;
	}

	public String getVersion_name() {
		return version_name;
	}

	public String getVolid_date() {
		return volid_date;
	}

	public void setAnnual_volid_date(String annual_volid_date) {
		this.annual_volid_date = annual_volid_date;
	}

	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}

	public void setEngine_number(String engine_number) {
		this.engine_number = engine_number;
	}

	public void setFrame_number(String frame_number) {
		this.frame_number = frame_number;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPlate(String plate) {
		this.plate = plate;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public void setVersion_name(String version_name) {
		this.version_name = version_name;
	}

	public void setVolid_date(String volid_date) {
		this.volid_date = volid_date;
	}

}
