/*
 * All values are text as received, including couponPrice, couponTotal and both dates; hasUse and
 * type are codes that this class does not interpret.
 */
package com.tordavia.app.yingyong.qicheapp.bean.collection;

/**
 * A collected coupon; id is the collection record, itemId the coupon.
 */
public class CouponColl {
	public String id;
	public String itemId;
	public String address;
	public String discribe;
	public String couponPrice;
	public String endDate;
	public String hasUse;
	public String couponName;
	public String startDate;
	public String sellerId;
	public String couponTotal;
	public String imagePath;
	public String type;
	public String telphone;
}
