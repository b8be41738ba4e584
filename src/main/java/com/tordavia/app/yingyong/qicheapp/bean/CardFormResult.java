/*
 * Pairs a list of card offers with a count; dataSize is set separately and not derived from the
 * list.
 */
package com.tordavia.app.yingyong.qicheapp.bean;

import java.util.List;

public class CardFormResult {

	public int dataSize;
	public List<CardForm> list;
	public int getDataSize() {
		return dataSize;
	}
	public List<CardForm> getList() {
		return list;
	}
	public void setDataSize(int dataSize) {
		this.dataSize = dataSize;
	}
	public void setList(List<CardForm> list) {
		this.list = list;
	}
	
}
