/*
 * Holds one listed item: id, seller id, type, name, image path, sales count and two prices, all
 * private strings behind getters and setters.
 */
package com.tordavia.app.yingyong.qicheapp.bean;

public class MallTuiJIan {
	/**
	 * discountprice and nowprice are separate text values, and nothing here derives one from the
	 * other. To compare them, parse both first, because as text "100" sorts before "99".
	 */
	private String discountprice;
	private String hassales;
	private String id;
	private String imagePath;
	private String newName;
	private String nowprice;
	private String sellerid;
	private String type;
	public String getDiscountprice() {
		return discountprice;
	}
	public String getHassales() {
		return hassales;
	}
	public String getId() {
		return id;
	}
	public String getImagePath() {
		return imagePath;
	}
	public String getNewName() {
		return newName;
	}
	public String getNowprice() {
		return nowprice;
	}
	public String getSellerid() {
		return sellerid;
	}
	public String getType() {
		return type;
	}
	public void setDiscountprice(String discountprice) {
		this.discountprice = discountprice;
	}
	public void setHassales(String hassales) {
		this.hassales = hassales;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
	public void setNewName(String newName) {
		this.newName = newName;
	}
	public void setNowprice(String nowprice) {
		this.nowprice = nowprice;
	}
	public void setSellerid(String sellerid) {
		this.sellerid = sellerid;
	}
	public void setType(String type) {
		this.type = type;
	}
	
	
}
