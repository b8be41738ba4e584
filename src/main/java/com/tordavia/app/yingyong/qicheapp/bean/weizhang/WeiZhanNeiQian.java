/*
 * Groups a list of WeiZhangCS city entries under one province name; the list reference is stored
 * and returned as is, with no copying.
 */
package com.tordavia.app.yingyong.qicheapp.bean.weizhang;

import java.util.ArrayList;

/**
 * 违章内迁省
 * 
 */
public class WeiZhanNeiQian
{
	public ArrayList<WeiZhangCS> citys;
	public String province;

	public ArrayList<WeiZhangCS> getCitys()
	{
		return citys;
	}

	public String getProvince()
	{
		return province;
	}

	public void setCitys(ArrayList<WeiZhangCS> citys)
	{
		this.citys = citys;
	}

	public void setProvince(String province)
	{
		this.province = province;
	}
}
