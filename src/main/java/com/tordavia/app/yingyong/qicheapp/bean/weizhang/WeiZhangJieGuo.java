/*
 * Holds one result with its place, two identifier strings and a list of JieGuoList records.
 */
package com.tordavia.app.yingyong.qicheapp.bean.weizhang;

import java.util.ArrayList;

/**
 * 违章结果
 * 
 */
public class WeiZhangJieGuo
{
	/**
	 * city, hphm, hpzl and lists have package access while province is public, so code outside
	 * this package reaches the first four only through the accessors.
	 */
	String city;
	String hphm;
	String hpzl;
	ArrayList<JieGuoList> lists;
	public String province;

	public String getCity()
	{
		return city;
	}

	public String getHphm()
	{
		return hphm;
	}

	public String getHpzl()
	{
		return hpzl;
	}

	public ArrayList<JieGuoList> getLists()
	{
		return lists;
	}

	public String getProvince()
	{
		return province;
	}

	public void setCity(String city)
	{
		this.city = city;
	}

	public void setHphm(String hphm)
	{
		this.hphm = hphm;
	}

	public void setHpzl(String hpzl)
	{
		this.hpzl = hpzl;
	}

	public void setLists(ArrayList<JieGuoList> lists)
	{
		this.lists = lists;
	}

	public void setProvince(String province)
	{
		this.province = province;
	}
}
