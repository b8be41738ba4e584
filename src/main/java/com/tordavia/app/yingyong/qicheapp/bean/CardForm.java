/*
 * Holds one card offer from a seller: name, total, validity dates, images, type, description,
 * original and current price, tips, a usage value and a recommendation flag. It can be serialized,
 * every field is public text, and the setters store their argument unchanged.
 */
package com.tordavia.app.yingyong.qicheapp.bean;

import java.io.Serializable;

public class CardForm implements Serializable{

	public String id;
	public String name;
	/**
	 * total and hasUse are independent strings; no code here derives a remaining count from them
	 * or stops hasUse from exceeding total.
	 */
	public String total;
	/**
	 * The field is spelled sellerid, so its accessors are getSellerid and setSellerid, unlike
	 * sellerId in BuyListBean and Commodity.
	 */
	public String sellerid;
	/**
	 * startDate and endDate are not parsed or compared, so an offer whose end comes before its
	 * start is held without complaint.
	 */
	public String startDate;
	public String endDate;
	/**
	 * imageGroup and imagePath are separate values; setting one leaves the other unchanged.
	 */
	public String imageGroup;
	public String type;
	public String discribe;
	public String sellerName;
	public String imagePath;
	/**
	 * price and nowPrice are kept apart as text, so a difference such as "100" minus "80" giving
	 * 20 needs both parsed first.
	 */
	public String price;
	public String nowPrice;
	public String tips;
	public String hasUse;
	/**
	 * 0:未推荐,10:推荐
	 */
	public String recommenFlg;
	public String getDiscribe() {
		return discribe;
	}
	public String getEndDate() {
		return endDate;
	}
	public String getHasUse() {
		return hasUse;
	}
	public String getId() {
		return id;
	}
	public String getImageGroup() {
		return imageGroup;
	}
	public String getImagePath() {
		return imagePath;
	}
	public String getName() {
		return name;
	}
	public String getNowPrice() {
		return nowPrice;
	}
	public String getPrice() {
		return price;
	}
	/**
	 * <BR/>
	 * 方法描述：getRecommenFlg<BR/>
	 * 方法参数：
	 * @return 返回结果：String
	 */
	public String getRecommenFlg()
	{
		// Returns the stored text as is; a value other than the two codes documented on the field
		// passes through unchanged.
		return recommenFlg;
	}
	public String getSellerName() {
		return sellerName;
	}
	public String getSellerid() {
		return sellerid;
	}
	public String getStartDate() {
		return startDate;
	}
	public String getTips() {
		return tips;
	}
	public String getTotal() {
		return total;
	}
	public String getType() {
		return type;
	}
	/**
	 * </br>方法描述：setDiscribe
	 * </br>方法参数：
	 * </br>返回结果：void
	 */
	public void setDiscribe(String discribe) {
		this.discribe = discribe;
	}
	/**
	 * </br>方法描述：setEndDate
	 * </br>方法参数：
	 * </br>返回结果：void
	 */
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	/**
	 * </br>方法描述：setHasUse
	 * </br>方法参数：
	 * </br>返回结果：void
	 */
	public void setHasUse(String hasUse) {
		this.hasUse = hasUse;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * </br>方法描述：setImageGroup
	 * </br>方法参数：
	 * </br>返回结果：void
	 */
	public void setImageGroup(String imageGroup) {
		this.imageGroup = imageGroup;
	}
	/**
	 * </br>方法描述：setImagePath
	 * </br>方法参数：
	 * </br>返回结果：void
	 */
	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
	/**
	 * </br>方法描述：setName
	 * </br>方法参数：
	 * </br>返回结果：void
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * </br>方法描述：setNowPrice
	 * </br>方法参数：
	 * </br>返回结果：void
	 */
	public void setNowPrice(String nowPrice) {
		this.nowPrice = nowPrice;
	}
	/**
	 * </br>方法描述：setPrice
	 * </br>方法参数：
	 * </br>返回结果：void
	 */
	public void setPrice(String price) {
		this.price = price;
	}
	/**
	 * <BR/>
	 * 方法描述：setRecommenFlg<BR/>
	 * 方法参数：
	 * @param recommenFlg 返回结果：void
	 */
	public void setRecommenFlg(String recommenFlg)
	{
		this.recommenFlg = recommenFlg;
	}
	/**
	 * </br>方法描述：setSellerName
	 * </br>方法参数：
	 * </br>返回结果：void
	 */
	public void setSellerName(String sellerName) {
		this.sellerName = sellerName;
	}
	/**
	 * </br>方法描述：setSellerid
	 * </br>方法参数：
	 * </br>返回结果：void
	 */
	public void setSellerid(String sellerid) {
		this.sellerid = sellerid;
	}
	/**
	 * </br>方法描述：setStartDate
	 * </br>方法参数：
	 * </br>返回结果：void
	 */
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	/**
	 * </br>方法描述：setTips
	 * </br>方法参数：
	 * </br>返回结果：void
	 */
	public void setTips(String tips) {
		this.tips = tips;
	}
	/**
	 * </br>方法描述：setTotal
	 * </br>方法参数：
	 * </br>返回结果：void
	 */
	public void setTotal(String total) {
		this.total = total;
	}
	/**
	 * </br>方法描述：setType
	 * </br>方法参数：
	 * </br>返回结果：void
	 */
	public void setType(String type) {
		this.type = type;
	}
}
