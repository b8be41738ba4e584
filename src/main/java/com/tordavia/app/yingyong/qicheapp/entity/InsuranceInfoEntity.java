/*
 * Holds one insurance-list entry as five ints and four strings, exposed through getters and
 * setters that store values exactly as given.
 */
package com.tordavia.app.yingyong.qicheapp.entity;

/**
 * 汽车保险页面实体类
 *
 */
public class InsuranceInfoEntity {
	// logo
	private int iv_01;
	
	// 一个月前95折优惠
	private int iv_02;
	
	// 3000 是否赠送金额
	private int iv_03;
	
	// 性别
	private int iv_04;
	
	// 级别
	private int iv_05;
	
	// 保险公司条目
	private String tv_01;
	
	// 保险费用
	private String tv_02;
	
	// 折扣
	private String tv_03;
	
	// 服务费用
	private String tv_04;

	
	public int getIv_01() {
		return iv_01;
	}

	public int getIv_02() {
		return iv_02;
	}

	public int getIv_03() {
		return iv_03;
	}

	public int getIv_04() {
		return iv_04;
	}

	/**
	 * All five iv_ fields are ints with no range check; each reads 0 until its setter runs.
	 */
	public int getIv_05() {
		return iv_05;
	}

	public String getTv_01() {
		return tv_01;
	}

	/**
	 * tv_02 to tv_04 are strings, so their values come back as unparsed text and any arithmetic on
	 * them is left to the caller.
	 */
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

	public void setIv_02(int iv_02) {
		this.iv_02 = iv_02;
	}

	public void setIv_03(int iv_03) {
		this.iv_03 = iv_03;
	}

	public void setIv_04(int iv_04) {
		this.iv_04 = iv_04;
	}

	public void setIv_05(int iv_05) {
		this.iv_05 = iv_05;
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
