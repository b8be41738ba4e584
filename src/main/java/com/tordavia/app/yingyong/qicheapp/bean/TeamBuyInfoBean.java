/*
 * Holds the full details of one group-buy offer, the payload that TDTeamBuyInfo wraps, in fourteen
 * private strings. Unlike TeamBuyBean it is not Serializable and has no public fields, so it can
 * only be filled and read through its accessors. Prices, group size and the start and end times
 * are text, and nothing here parses or checks them.
 */
package com.tordavia.app.yingyong.qicheapp.bean;

public class TeamBuyInfoBean {

	
	private String id;// 团购ID
	
	private String imagepath;// 团购图片
	
	private String discription; // 团购简介
	
	private String userid;	//团购商户	
	
	private String company_name;
	
	private String shop_name; // 商城名称
	
	private String addr; // 商城地址
	
	/**
	 * group_price, cost_price and discount are set separately, so nothing keeps the discount
	 * consistent with the two prices. For a numeric comparison, parse both prices first: as text
	 * "128" sorts before "88".
	 */
	private String group_price;
	private String cost_price;
	private String group_people_num; // 团购人数
	private String group_start_time;
	private String group_end_time;
	private String tuijianflg;
	private String discount;
	
	public String getAddr() {
		return addr;
	}

	public String getCompany_name() {
		return company_name;
	}

	public String getCost_price() {
		return cost_price;
	}

	public String getDiscount() {
		return discount;
	}

	public String getDiscription() {
		return discription;
	}

	public String getGroup_end_time() {
		return group_end_time;
	}

	public String getGroup_people_num() {
		return group_people_num;
	}

	public String getGroup_price() {
		return group_price;
	}

	public String getGroup_start_time() {
		return group_start_time;
	}

	public String getId() {
		return id;
	}

	public String getImagepath() {
		return imagepath;
	}

	public String getShop_name() {
		return shop_name;
	}

	
	public String getTuijianflg() {
		return tuijianflg;
	}

	public String getUserid() {
		return userid;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public void setCompany_name(String company_name) {
		this.company_name = company_name;
	}

	public void setCost_price(String cost_price) {
		this.cost_price = cost_price;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public void setDiscription(String discription) {
		this.discription = discription;
	}

	public void setGroup_end_time(String group_end_time) {
		this.group_end_time = group_end_time;
	}

	public void setGroup_people_num(String group_people_num) {
		this.group_people_num = group_people_num;
	}

	public void setGroup_price(String group_price) {
		this.group_price = group_price;
	}

	public void setGroup_start_time(String group_start_time) {
		this.group_start_time = group_start_time;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImagepath(String imagepath) {
		this.imagepath = imagepath;
	}

	public void setShop_name(String shop_name) {
		this.shop_name = shop_name;
	}

	

	public void setTuijianflg(String tuijianflg) {
		this.tuijianflg = tuijianflg;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}
	
	
	
	
	
}
