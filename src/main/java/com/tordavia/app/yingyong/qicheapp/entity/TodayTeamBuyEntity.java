/*
 * Holds one group-buy entry as one int and six strings, each behind a plain getter and setter.
 */
package com.tordavia.app.yingyong.qicheapp.entity;

/**
 * 今日团购图片实体类
 * 
 *
 */
public class TodayTeamBuyEntity {
	//图片
	private int iv_01;
	//店名称
	private String tv_01;
	//产品类型
	private String tv_02;
	//图片描述
	private String tv_03;
	//图片文字描述
	private String tv_04;
	//订单人数
	private String tv_06;
	//店地址
	private String tv_05;

	/**
	 * iv_01 reads 0 until set.
	 */
	public int getIv_01() {
		return iv_01;
	}

	/**
	 * tv_06 is declared before tv_05 and its accessors come first, but it is a separate field;
	 * setting one never changes the other.
	 */
	public String getTv_06() {
		return tv_06;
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

	public String getTv_05() {
		return tv_05;
	}


	public void setIv_01(int iv_01) {
		this.iv_01 = iv_01;
	}

	public void setTv_06(String tv_06) {
		this.tv_06 = tv_06;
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

	public void setTv_05(String tv_05) {
		this.tv_05 = tv_05;
	}
	
	
	
}
