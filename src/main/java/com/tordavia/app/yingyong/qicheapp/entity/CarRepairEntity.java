/*
 * Holds one repair-list entry as two ints, one double and six strings, each with a plain getter
 * and setter that store and return the value unchanged.
 */
package com.tordavia.app.yingyong.qicheapp.entity;

public class CarRepairEntity {
	
	// 预约车主头像
	private int iv_01;
	
	// 车主用户名
	private String tv_01;
	
	// 预约车主车牌号
	private String tv_02;
	
	// 评论数
	private double tv_03;
	
	// 车型
	private String tv_04;
	
	// 汽修厂名称
	private String tv_05;
	
	// 汽修厂地址
	private String tv_06;
	
	// 预约状态、汽修厂名称
	private String tv_07;

	// 评论级别
	private int iv_02;
	
	
	public int getIv_01() {
		return iv_01;
	}

	/**
	 * iv_02 belongs with iv_01 among the ints but is declared last; it reads 0 until setIv_02
	 * runs.
	 */
	public int getIv_02() {
		return iv_02;
	}

	public String getTv_01() {
		return tv_01;
	}

	public String getTv_02() {
		return tv_02;
	}

	/**
	 * tv_03 is the only double here, so it reads 0.0 when unset rather than null like the other
	 * tv_ fields.
	 */
	public double getTv_03() {
		return tv_03;
	}

	public String getTv_04() {
		return tv_04;
	}

	public String getTv_05() {
		return tv_05;
	}

	public String getTv_06() {
		return tv_06;
	}
	
	public String getTv_07() {
		return tv_07;
	}

	public void setIv_01(int iv_01) {
		this.iv_01 = iv_01;
	}

	public void setIv_02(int iv_02) {
		this.iv_02 = iv_02;
	}

	public void setTv_01(String tv_01) {
		this.tv_01 = tv_01;
	}

	public void setTv_02(String tv_02) {
		this.tv_02 = tv_02;
	}

	public void setTv_03(double tv_03) {
		this.tv_03 = tv_03;
	}

	public void setTv_04(String tv_04) {
		this.tv_04 = tv_04;
	}

	public void setTv_05(String tv_05) {
		this.tv_05 = tv_05;
	}

	public void setTv_06(String tv_06) {
		this.tv_06 = tv_06;
	}
	
	public void setTv_07(String tv_07) {
		this.tv_07 = tv_07;
	}
	
	
}
