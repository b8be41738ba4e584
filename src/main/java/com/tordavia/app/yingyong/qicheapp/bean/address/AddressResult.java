/*
 * list holds one page only, so dataSize exceeds its size when more pages remain.
 */
package com.tordavia.app.yingyong.qicheapp.bean.address;

import java.util.List;

/**
 * One page of the user's addresses; dataSize is the total count.
 */
public class AddressResult {
	public int dataSize;
	public List<Address> list;
}
