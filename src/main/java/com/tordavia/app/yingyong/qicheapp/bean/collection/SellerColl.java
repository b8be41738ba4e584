/*
 * Plain text record; storeId is kept apart from itemId, so a store and its seller are addressed
 * separately.
 */
package com.tordavia.app.yingyong.qicheapp.bean.collection;

/**
 * A collected store; id is the collection record, itemId the seller.
 */
public class SellerColl {
	public String id;
	public String itemId;
	public String storeId;
	public String sellerName;
	public String storeName;
	public String telphone;
	public String address;
	public String imagePath;
}
