/*
 * Holds one record of a result list as seven public String fields with plain accessors; no field
 * is parsed or checked.
 */
package com.tordavia.app.yingyong.qicheapp.bean.weizhang;

/**
 * 违章具体项
 * 
 */
public class JieGuoList
{
	public String act;// 违章行为
	public String area;// 违章地点
	public String code;// 违章代码
	public String date;// 违章时间
	/**
	 * fen and money stay text, so totals across a list need each value parsed, with null or
	 * non-numeric entries handled by the caller.
	 */
	public String fen;// 违章扣分分数
	/**
	 * handled is a string too, so testing it takes a string comparison, not a boolean check.
	 */
	public String handled;// 是否已处理
	public String money;// 罚款金额

	public String getAct()
	{
		return act;
	}

	public String getArea()
	{
		return area;
	}

	public String getCode()
	{
		return code;
	}

	public String getDate()
	{
		return date;
	}

	public String getFen()
	{
		return fen;
	}

	public String getHandled()
	{
		return handled;
	}

	public String getMoney()
	{
		return money;
	}

	public void setAct(String act)
	{
		this.act = act;
	}

	public void setArea(String area)
	{
		this.area = area;
	}

	public void setCode(String code)
	{
		this.code = code;
	}

	public void setDate(String date)
	{
		this.date = date;
	}

	public void setFen(String fen)
	{
		this.fen = fen;
	}

	public void setHandled(String handled)
	{
		this.handled = handled;
	}

	public void setMoney(String money)
	{
		this.money = money;
	}

}
