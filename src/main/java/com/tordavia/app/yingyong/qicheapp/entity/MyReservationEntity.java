/*
 * Holds one reservation-list entry as three ints and five strings, with getters and setters that
 * store and return values unchanged.
 */
package com.tordavia.app.yingyong.qicheapp.entity;

/**
 * 我的预约页面实体类
 *
 */
public class MyReservationEntity {
	// 服务商头像
	private int iv_01;
	
	// 是否显示在线标识
	private int iv_02;
	
	// 服务商名称
	private String tv_01;
	
	// 服务商预约项目名
	private String tv_02;
	
	// 预约时间
	private String tv_03;
	
	// 服务商地址
	private String tv_04;
	
	// 服务商标注图标
	private String tv_05;
	
	// 预约状态
	private int rb_01;
	
	/*
	 * 状态说明：0（未通过）  1（未消费）  2（已消费）
	 */

	
	public int getIv_01() {
		// iv_01 and iv_02 both read 0 until their setters run.
		return iv_01;
	}

	public int getIv_02() {
		return iv_02;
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

	/**
	 * rb_01 has no range check, so values outside 0 to 2 pass through; an entity never given a
	 * status reads 0, the same as the first listed state.
	 */
	public int getRb_01() {
		return rb_01;
	}

	public void setIv_02(int iv_02) {
		this.iv_02 = iv_02;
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

	public void setTv_05(String tv_05) {
		this.tv_05 = tv_05;
	}

	public void setRb_01(int rb_01) {
		this.rb_01 = rb_01;
	}
	
 }
