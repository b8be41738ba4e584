/*
 * Holds one purchase line: the order it belongs to, buyer and seller, the item bought with its
 * image, price and description, and the payment, delivery, receipt, return and verification
 * states. Instances can be serialized, every value is text, and the setters store whatever they
 * get, including null, without checks.
 */
package com.tordavia.app.yingyong.qicheapp.bean;

import java.io.Serializable;

public class BuyListBean implements Serializable{
	/**
	 * Fixed serial version; changing it stops previously serialized instances from being read
	 * back.
	 */
	private static final long serialVersionUID = 4248001627868814225L;
	/**
	 * Public fields can be read and written directly as well as through the accessors; orderNum,
	 * tatolPrice, outTradeNo, tradeNo, verificationCode and verificationFlg are private and only
	 * reachable through their accessors.
	 */
	public  String id;//合同ID
	public String userId;
	public String sellerName;//卖家名称
	public String sellerId;//卖家Id
	/**
	 * orderDate is kept as text, so any date parsing or ordering happens outside this class.
	 */
	public String orderDate;
	private String orderNum;//合同号
	public String orderGoodsId;
	/**
	 * Status codes here are stored as text, so they compare by string, for example
	 * "10".equals(getSendStatus()), not numerically.
	 */
	public String sendStatus; //0：未发货，10：已发货
	public String receviceStatus;//0:未收货，10：已收货
	private String tatolPrice;//  所支付的总金额
	/**
	 * itemId and orderGoodsId are independent strings; nothing here relates them.
	 */
	public String itemId;//商品ID
 
	public String imagePath;//商品图片地址
	public String itemName;//商品名称
	public String itemDiscribe;//商品属性
	public String size;//退货状态:2 正在处理，退货状态：10 已处理
	/**
	 * price and tatolPrice are separate strings; no code here computes one from the other or from
	 * a quantity.
	 */
	public String price;//商品单价
	public String payStatus;//支付状态
	/**
	 * isCommended, payStatus and sendMethod are free text; this class enforces no set of values
	 * for them.
	 */
	public String isCommended; //是否评论，10：已评。
	public String sendMethod;//配送方式
	/**
	 * outTradeNo has no link to tradeNo in this class; each is set on its own.
	 */
	private String outTradeNo;
	private String tradeNo;//银联订单号-退款使用
	/**
	 * verificationCode and verificationFlg are set independently; no setter here changes one when
	 * the other changes.
	 */
	private String verificationCode;
	private String verificationFlg;
//	 verificationFlg 0:未付款，10：未验证，20：已验证
	
	
	
	
	
	
	/**
	 * </br>方法描述：getVerificationCode
	 * </br>方法参数：
	 * </br>返回结果：String
	 */
	public String getVerificationCode() {
		return verificationCode;
	}
	/**
	 * </br>方法描述：setVerificationCode
	 * </br>方法参数：
	 * </br>返回结果：void
	 */
	public void setVerificationCode(String verificationCode) {
		this.verificationCode = verificationCode;
	}
	/**
	 * </br>方法描述：getVerificationFlg
	 * </br>方法参数：
	 * </br>返回结果：String
	 */
	public String getVerificationFlg() {
		return verificationFlg;
	}
	/**
	 * </br>方法描述：setVerificationFlg
	 * </br>方法参数：
	 * </br>返回结果：void
	 */
	public void setVerificationFlg(String verificationFlg) {
		this.verificationFlg = verificationFlg;
	}
	/**
	 * </br>方法描述：getTradeNo
	 * </br>方法参数：
	 * </br>返回结果：String
	 */
	public String getTradeNo() {
		return tradeNo;
	}
	/**
	 * </br>方法描述：setTradeNo
	 * </br>方法参数：
	 * </br>返回结果：void
	 */
	public void setTradeNo(String tradeNo) {
		this.tradeNo = tradeNo;
	}
	/**
	 * Leaves every field null.
	 */
	public BuyListBean() {
		super();
	}
	/**
	 * Sets only userId; all other fields stay null until their setters run or they are assigned
	 * directly.
	 */
	public BuyListBean(String userId) {
		super();
		this.userId = userId;
	}
	public String getId() {
		return id;
	}
	public String getImagePath() {
		return imagePath;
	}
	public String getIsCommended() {
		return isCommended;
	}
	public String getItemDiscribe() {
		return itemDiscribe;
	}
	public String getItemId() {
		return itemId;
	}
	public String getItemName() {
		return itemName;
	}
	public String getOrderDate() {
		return orderDate;
	}
	public String getOrderGoodsId() {
		return orderGoodsId;
	}
	/**
	 * </br>方法描述：getOrderNum
	 * </br>方法参数：
	 * </br>返回结果：String
	 */
	public String getOrderNum() {
		return orderNum;
	}
	/**
	 * </br>方法描述：getOutTradeNo
	 * </br>方法参数：
	 * </br>返回结果：String
	 */
	public String getOutTradeNo() {
		return outTradeNo;
	}
	public String getPayStatus() {
		return payStatus;
	}
	public String getPrice() {
		return price;
	}
	public String getReceviceStatus() {
		return receviceStatus;
	}
	public String getSellerId() {
		return sellerId;
	}
	public String getSellerName() {
		return sellerName;
	}
	public String getSendMethod() {
		return sendMethod;
	}
	public String getSendStatus() {
		return sendStatus;
	}
	public String getSize() {
		return size;
	}
	/**
	 * </br>方法描述：getTatolPrice
	 * </br>方法参数：
	 * </br>返回结果：String
	 */
	public String getTatolPrice() {
		return tatolPrice;
	}
	public String getUserId() {
		return userId;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
	public void setIsCommended(String isCommended) {
		this.isCommended = isCommended;
	}
	public void setItemDiscribe(String itemDiscribe) {
		this.itemDiscribe = itemDiscribe;
	}
	public void setItemId(String itemId) {
		this.itemId = itemId;
	}
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
	public void setOrderDate(String orderDate) {
		this.orderDate = orderDate;
	}
	public void setOrderGoodsId(String orderGoodsId) {
		this.orderGoodsId = orderGoodsId;
	}
	/**
	 * </br>方法描述：setOrderNum
	 * </br>方法参数：
	 * </br>返回结果：void
	 */
	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}
	/**
	 * </br>方法描述：setOutTradeNo
	 * </br>方法参数：
	 * </br>返回结果：void
	 */
	public void setOutTradeNo(String outTradeNo) {
		this.outTradeNo = outTradeNo;
	}
	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setReceviceStatus(String receviceStatus) {
		this.receviceStatus = receviceStatus;
	}
	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}
	public void setSellerName(String sellerName) {
		this.sellerName = sellerName;
	}
	public void setSendMethod(String sendMethod) {
		this.sendMethod = sendMethod;
	}
	public void setSendStatus(String sendStatus) {
		this.sendStatus = sendStatus;
	}
	public void setSize(String size) {
		this.size = size;
	}
	/**
	 * </br>方法描述：setTatolPrice
	 * </br>方法参数：
	 * </br>返回结果：void
	 */
	public void setTatolPrice(String tatolPrice) {
		this.tatolPrice = tatolPrice;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	

}
