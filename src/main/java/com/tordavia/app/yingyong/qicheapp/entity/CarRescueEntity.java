/*
 * Holds one rescue-list entry as three ints and four strings, with plain getters and setters that
 * do no checking.
 */
package com.tordavia.app.yingyong.qicheapp.entity;

/**
 * 救援页面实体类
 *
 */
public class CarRescueEntity {
	// 救援服务图标
	private int iv_01;
	
	// 服务商
	private String tv_01;
	
	// 服务商地址
	private String tv_02;
	
	// 救援需要时间
	private String tv_03;
	
	// 服务级别图标
	private int iv_02;
	
	// 评论图标
	private int iv_03;
	
	// 服务商评论数
	private String tv_04;

	
	public int getIv_01() {
		return iv_01;
	}

	public int getIv_02() {
		return iv_02;
	}

	/**
	 * iv_03, like the other ints, reads 0 until set.
	 */
	public int getIv_03() {
		return iv_03;
	}

	public String getTv_01() {
		return tv_01;
	}

	public String getTv_02() {
		return tv_02;
	}

	/**
	 * tv_03 is kept as a String, so whatever text the caller sets comes back as is; nothing here
	 * parses or validates it.
	 */
	public String getTv_03() {
		return tv_03;
	}

	public String getTv_04() {
		return tv_04;
	}

	public void setIv_01(int iv_01) {
		this.iv_01 = iv_01;
	}

	public void setIv_02(int iv_02) {
		this.iv_02 = iv_02;
	}

	public void setIv_03(int iv_03) {
		this.iv_03 = iv_03;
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
