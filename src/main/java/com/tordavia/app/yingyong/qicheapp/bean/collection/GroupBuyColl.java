/*
 * All values are text, prices and times included, so costPrice and groupPrice need
 * FormatUtil.formatMoney before display; storeName and shopName are both carried.
 */
package com.tordavia.app.yingyong.qicheapp.bean.collection;

/**
 * A collected group buy; id is the collection record, itemId the group buy.
 */
public class GroupBuyColl {
	public String id;
	public String itemId;
	public String sellerId;
	public String address;
	public String storeName;
	public String costPrice;
	public String endTime;
	public String groupPeopleNum;
	public String groupPrice;
	public String startTime;
	public String shopName;
	public String imagePath;
	public String telphone;
}
