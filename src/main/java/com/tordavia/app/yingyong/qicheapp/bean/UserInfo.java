/*
 * Holder for the user's id and telephone, both text and null until a setter fills them.
 */
package com.tordavia.app.yingyong.qicheapp.bean;

/**
 * The logged-in user as the server gives it.
 */
public class UserInfo {
	private String id;
	private String telephone;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
}
