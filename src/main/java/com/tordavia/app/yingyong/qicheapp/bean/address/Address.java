/*
 * Serializable record of one address, so a whole address can be passed between screens as one
 * object. Every field is public text, and the getters and setters add no checks or conversions.
 */
package com.tordavia.app.yingyong.qicheapp.bean.address;

import java.io.Serializable;

/**
 * A delivery address of the user. defult is "0" for the default address, "1" otherwise.
 */
public class Address implements Serializable {
	/**
	 * A fixed version number lets serialized addresses still be read after compatible field
	 * changes.
	 */
	private static final long serialVersionUID = 1L;
	public String id;
	public String province;
	public String city;
	public String county;
	public String addressDetail;
	public String receviceName;
	public String telephone;
	public String zipcode;
	/**
	 * Only a setter exists for this flag, so tell the default address apart by reading the field
	 * and comparing it with "0".
	 */
	public String defult;

	/**
	 * id has a getter but no setter, so only the public field can change it.
	 */
	public String getId() {
		return id;
	}
	public String getProvince() {
		return province;
	}
	public String getCity() {
		return city;
	}
	public String getCounty() {
		return county;
	}
	public String getAddressDetail() {
		return addressDetail;
	}
	public String getReceviceName() {
		return receviceName;
	}
	public String getTelephone() {
		return telephone;
	}
	public String getZipcode() {
		return zipcode;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public void setCounty(String county) {
		this.county = county;
	}
	public void setAddressDetail(String addressDetail) {
		this.addressDetail = addressDetail;
	}
	public void setReceviceName(String receviceName) {
		this.receviceName = receviceName;
	}
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
	public void setZipcode(String zipcode) {
		this.zipcode = zipcode;
	}
	public void setDefult(String defult) {
		this.defult = defult;
	}
}
