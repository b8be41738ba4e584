/*
 * Three public string fields with getters and setters; because the fields are public, direct
 * writes and setters change the same values, with no checks either way.
 */
package com.tordavia.app.yingyong.qicheapp.entity;

public class Coupons {
      public String gongsiPic;
      public String chanpinpic;
      public String id;
      
	public String getChanpinpic() {
		return chanpinpic;
	}
	public String getGongsiPic() {
		return gongsiPic;
	}
	public String getId() {
		return id;
	}
	public void setChanpinpic(String chanpinpic) {
		this.chanpinpic = chanpinpic;
	}
	public void setGongsiPic(String gongsiPic) {
		this.gongsiPic = gongsiPic;
	}
	public void setId(String id) {
		this.id = id;
	}
      
}
