/*
 * One grid item: an int id, an int image id and two label strings, all public, so direct field
 * access and the accessors reach the same values without any check.
 */
package com.tordavia.app.yingyong.qicheapp.entity;

public class MainGrid {
   public int id;
   public int imgid;
   public String zhString;
   public String usString;
public int getId() {
	return id;
}
public int getImgid() {
	return imgid;
}
public String getUsString() {
	return usString;
}
public String getZhString() {
	return zhString;
}
public void setId(int id) {
	this.id = id;
}
public void setImgid(int imgid) {
	this.imgid = imgid;
}
public void setUsString(String usString) {
	this.usString = usString;
}
public void setZhString(String zhString) {
	this.zhString = zhString;
}
}
