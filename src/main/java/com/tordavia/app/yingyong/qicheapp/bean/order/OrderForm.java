/*
 * Describes one order: identifiers, buyer and seller names, prices, dates, addresses, status and
 * its goods. It is a serializable bean whose fields are mostly public and may be read or written
 * directly or through the accessors. There is no validation and no derived value; the total price
 * is stored as given and is not computed from goodlist.
 */
package com.tordavia.app.yingyong.qicheapp.bean.order;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderForm implements Serializable
{

	/**
	 * Changing this constant makes previously serialized orders fail to load with an
	 * InvalidClassException.
	 */
	public static final long serialVersionUID = 3317509936653805621L;
	// 商品
	public ArrayList<OrderGoodForm> goodlist = new ArrayList<OrderGoodForm>();
	// 订单Id
	public String id;
	// 订单日期
	public String orderDate;
	// 订单号
	public String orderNum;
	// 修正价格
	public String reviseprice;
	// 销售方ID
	public String sallerId;
	// 销售方登陆名
	public String sallerloginname;
	// 销售方用户名
	public String sallername;
	// 运送方式
	public String sendMethod;
	// 总价格
	public String tatolPrice;
	// 用户ID
	public String userId;
	// 客户登陆名
	public String userloginName;
	// 用户用户名
	public String userName;
	// 收货时间
	public String receviceDate;
	// 发货时间
	public String sendDate;
	// 支付状态
	public String payStatus;
	// 收货地址
	public String receviceAddress;
	// 发货地址
	public String sendAddress;
	// 商品类型
	public String orderType;
	// 交易流水号
	private String tradeNo;

	// 支付时间
	public String payDate;
	// 商户外部订单号
	private String outTradeNo;

	/**
	 * The field initializer starts this as an empty list, so it is non-null unless
	 * setGoodlist(null) was called. The live list is returned, so adding to it changes this order.
	 */
	public ArrayList<OrderGoodForm> getGoodlist()
	{
		return goodlist;
	}

	public String getId()
	{
		return id;
	}

	public String getOrderDate()
	{
		return orderDate;
	}

	public String getOrderNum()
	{
		return orderNum;
	}

	public String getOrderType()
	{
		return orderType;
	}

	/**
	 * outTradeNo and tradeNo are the only private fields, so these accessors are the only way to
	 * reach them from outside the class.
	 */
	public String getOutTradeNo()
	{
		return outTradeNo;
	}

	public String getPayDate()
	{
		return payDate;
	}

	public String getPayStatus()
	{
		return payStatus;
	}

	public String getReceviceAddress()
	{
		return receviceAddress;
	}

	public String getReceviceDate()
	{
		return receviceDate;
	}

	/**
	 * Nothing here ties the revised price to tatolPrice; both are strings and must be parsed
	 * before any arithmetic or numeric comparison.
	 */
	public String getReviseprice()
	{
		return reviseprice;
	}

	public String getSallerId()
	{
		return sallerId;
	}

	public String getSallerloginname()
	{
		return sallerloginname;
	}

	public String getSallername()
	{
		return sallername;
	}

	public String getSendAddress()
	{
		return sendAddress;
	}

	public String getSendDate()
	{
		return sendDate;
	}

	public String getSendMethod()
	{
		return sendMethod;
	}

	public String getTatolPrice()
	{
		return tatolPrice;
	}

	public String getTradeNo()
	{
		return tradeNo;
	}

	public String getUserId()
	{
		return userId;
	}

	public String getUserName()
	{
		return userName;
	}

	public String getUserloginName()
	{
		return userloginName;
	}

	/**
	 * Replaces the list reference outright and drops the initial empty list; passing null makes
	 * getGoodlist return null. When an order is serialized, every element must itself be
	 * serializable, or writing fails with NotSerializableException.
	 */
	public void setGoodlist(ArrayList<OrderGoodForm> goodlist)
	{
		this.goodlist = goodlist;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public void setOrderDate(String orderDate)
	{
		this.orderDate = orderDate;
	}

	public void setOrderNum(String orderNum)
	{
		this.orderNum = orderNum;
	}

	public void setOrderType(String orderType)
	{
		this.orderType = orderType;
	}

	public void setOutTradeNo(String outTradeNo)
	{
		this.outTradeNo = outTradeNo;
	}

	public void setPayDate(String payDate)
	{
		this.payDate = payDate;
	}

	/**
	 * Status is free text; no set of allowed values is checked here.
	 */
	public void setPayStatus(String payStatus)
	{
		this.payStatus = payStatus;
	}

	public void setReceviceAddress(String receviceAddress)
	{
		this.receviceAddress = receviceAddress;
	}

	public void setReceviceDate(String receviceDate)
	{
		this.receviceDate = receviceDate;
	}

	public void setReviseprice(String reviseprice)
	{
		this.reviseprice = reviseprice;
	}

	public void setSallerId(String sallerId)
	{
		this.sallerId = sallerId;
	}

	public void setSallerloginname(String sallerloginname)
	{
		this.sallerloginname = sallerloginname;
	}

	public void setSallername(String sallername)
	{
		this.sallername = sallername;
	}

	public void setSendAddress(String sendAddress)
	{
		this.sendAddress = sendAddress;
	}

	public void setSendDate(String sendDate)
	{
		this.sendDate = sendDate;
	}

	public void setSendMethod(String sendMethod)
	{
		this.sendMethod = sendMethod;
	}

	public void setTatolPrice(String tatolPrice)
	{
		this.tatolPrice = tatolPrice;
	}

	/**
	 * Each setter writes only its own field, so setting tradeNo leaves outTradeNo and payDate
	 * unchanged.
	 */
	public void setTradeNo(String tradeNo)
	{
		this.tradeNo = tradeNo;
	}

	public void setUserId(String userId)
	{
		this.userId = userId;
	}

	public void setUserName(String userName)
	{
		this.userName = userName;
	}

	public void setUserloginName(String userloginName)
	{
		this.userloginName = userloginName;
	}

}
