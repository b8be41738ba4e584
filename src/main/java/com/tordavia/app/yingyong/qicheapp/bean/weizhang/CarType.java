/*
 * Plain pair of a plate-type code and its label, readable by field or by getter.
 */
package com.tordavia.app.yingyong.qicheapp.bean.weizhang;

/**
 * 车牌类型：id 作为 hpzl 发送，car 为显示名称
 */
public class CarType
{
	public String id;
	public String car;
	public String getId()
	{
		return id;
	}
	public String getCar()
	{
		return car;
	}
}
