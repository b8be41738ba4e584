/*
 * All values are text as received, price included, so FormatUtil.formatMoney gives it two
 * decimals; coupon, discount, groupBuy and hasSale stay as text and are not interpreted here.
 */
package com.tordavia.app.yingyong.qicheapp.bean.collection;

/**
 * A collected product; id is the collection record, itemId the product.
 */
public class CommodityColl {
	public String id;
	public String itemId;
	public String commDisc;
	public String commName;
	public String createdDate;
	public String coupon;
	public String discount;
	public String groupBuy;
	public String hasSale;
	public String imagePath;
	public String price;
	public String sellerId;
	public String storeName;
	public String telphone;
	public String address;
}
