/*
 * Pairs an ArrayList of purchase lines with a count; dataSize is assigned separately and never
 * taken from the list's size.
 */
package com.tordavia.app.yingyong.qicheapp.bean;

import java.util.ArrayList;

public class BuyListResult {

	public ArrayList<BuyListBean> list;
	public int dataSize;
	public int getDataSize() {
		return dataSize;
	}
	public ArrayList<BuyListBean> getList() {
		return list;
	}
	public void setDataSize(int dataSize) {
		this.dataSize = dataSize;
	}
	public void setList(ArrayList<BuyListBean> list) {
		this.list = list;
	}
	
	
}
