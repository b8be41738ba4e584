/*
 * Pairs a province name and code with its list of WeiZhangCS cities. Unlike WeiZhanNeiQian it also
 * carries a code, and the list is kept by reference.
 */
package com.tordavia.app.yingyong.qicheapp.bean.weizhang;

import java.util.ArrayList;

/**
 * 违章省份
 * 
 */
public class WeiZhangSF
{
	public ArrayList<WeiZhangCS> citys;
	public String code;
	public String province;

	public ArrayList<WeiZhangCS> getCitys()
	{
		return citys;
	}

	public String getCode()
	{
		return code;
	}

	public String getProvince()
	{
		return province;
	}

	public void setCitys(ArrayList<WeiZhangCS> citys)
	{
		this.citys = citys;
	}

	public void setCode(String code)
	{
		this.code = code;
	}

	public void setProvince(String province)
	{
		this.province = province;
	}
}
