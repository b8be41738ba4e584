/*
 * Holds one entry of the maintenance-booking page as one int and four strings, each reached only
 * through a plain getter and setter with no checks.
 */
package com.tordavia.app.yingyong.qicheapp.entity;

/**
 * 预约保养页面实体类
 *
 */
public class CarMaintenanceEntity {
	// 预约车主头像
	private int iv_01;
	
	// 车主用户名
	private String tv_01;
	
	// 预约车主车牌号
	private String tv_02;
	
	// 车型
	private String tv_03;
	
	// 预约状态
	private String tv_04;

	
	/**
	 * iv_01 is an int, so an unset entity returns 0 here, while the tv_ getters return null.
	 */
	public int getIv_01() {
		return iv_01;
	}

	public String getTv_01() {
		return tv_01;
	}

	public String getTv_02() {
		return tv_02;
	}


	public String getTv_03() {
		return tv_03;
	}

	public String getTv_04() {
		return tv_04;
	}

	public void setIv_01(int iv_01) {
		this.iv_01 = iv_01;
	}

	public void setTv_01(String tv_01) {
		this.tv_01 = tv_01;
	}

	public void setTv_02(String tv_02) {
		this.tv_02 = tv_02;
	}

	public void setTv_03(String tv_03) {
		this.tv_03 = tv_03;
	}

	public void setTv_04(String tv_04) {
		this.tv_04 = tv_04;
	}
}
