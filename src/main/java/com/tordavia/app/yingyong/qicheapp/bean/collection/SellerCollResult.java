/*
 * list may be shorter than dataSize; compare the two to see whether more pages remain.
 */
package com.tordavia.app.yingyong.qicheapp.bean.collection;

import java.util.List;

/**
 * One page of collections and how many there are in all.
 */
public class SellerCollResult {
	public int dataSize;
	public List<SellerColl> list;
}
