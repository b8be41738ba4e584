/*
 * Pairs a list of MallSeller entries with a dataSize count that is set on its own and not derived
 * from the list.
 */
package com.tordavia.app.yingyong.qicheapp.bean;

import java.util.List;

public class MallSellerResult {
	public int dataSize;
	public List<MallSeller> list;
	public int getDataSize() {
		return dataSize;
	}
	public void setDataSize(int dataSize) {
		this.dataSize = dataSize;
	}
	public List<MallSeller> getList() {
		return list;
	}
	public void setList(List<MallSeller> list) {
		this.list = list;
	}
	
}
