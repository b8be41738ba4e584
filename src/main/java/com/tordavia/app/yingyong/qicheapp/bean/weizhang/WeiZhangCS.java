/*
 * Describes one city entry with its names, its code and a set of option fields, all public Strings
 * with matching accessors and no parsing or checks.
 */
package com.tordavia.app.yingyong.qicheapp.bean.weizhang;

/**
 * 违章城市
 * 
 */
public class WeiZhangCS
{
	public String abbr;// 缩写
	public String city_code;// 城市代码
	public String city_name;// 城市名称
	/**
	 * The option fields are text rather than booleans, so callers test them by string comparison
	 * and must decide for themselves what a null or unexpected value means.
	 */
	public String classa;// 是否支持车牌种类查询
	public String classb;// 是否支持车牌种类选择
	public String classno;// 车牌后几位是否必须输入
	public String engine;// 是否支持发动机号查询
	public String engineno;// 发动机号是否输入
	public String regist;// 是否支持车架号查询
	public String registno;// 车架号是否输入

	public String getAbbr()
	{
		return abbr;
	}

	public String getCity_code()
	{
		return city_code;
	}

	public String getCity_name()
	{
		return city_name;
	}

	public String getClassa()
	{
		return classa;
	}

	public String getClassb()
	{
		return classb;
	}

	public String getClassno()
	{
		return classno;
	}

	public String getEngine()
	{
		return engine;
	}

	public String getEngineno()
	{
		return engineno;
	}

	public String getRegist()
	{
		return regist;
	}

	public String getRegistno()
	{
		return registno;
	}

	public void setAbbr(String abbr)
	{
		this.abbr = abbr;
	}

	/**
	 * Each setter writes only its own field. Setting city_code does not update abbr or city_name,
	 * so callers must keep the three consistent themselves.
	 */
	public void setCity_code(String city_code)
	{
		this.city_code = city_code;
	}

	public void setCity_name(String city_name)
	{
		this.city_name = city_name;
	}

	public void setClassa(String classa)
	{
		this.classa = classa;
	}

	public void setClassb(String classb)
	{
		this.classb = classb;
	}

	public void setClassno(String classno)
	{
		this.classno = classno;
	}

	public void setEngine(String engine)
	{
		this.engine = engine;
	}

	public void setEngineno(String engineno)
	{
		this.engineno = engineno;
	}

	public void setRegist(String regist)
	{
		this.regist = regist;
	}

	public void setRegistno(String registno)
	{
		this.registno = registno;
	}
}
