/*
 * Wraps a page of CouponsForm records with a separate dataSize count. Nothing sets one from the
 * other, so dataSize need not equal list.size().
 */
package com.tordavia.app.yingyong.qicheapp.bean;

import java.io.Serializable;
import java.util.List;

public class CouponsFormResult implements Serializable{

	
	private static final long serialVersionUID = 1L;
	public List<CouponsForm> list;
	public int dataSize;
	public int getDataSize() {
		return dataSize;
	}
	public void setDataSize(int dataSize) {
		this.dataSize = dataSize;
	}
	public List<CouponsForm> getList() {
		return list;
	}
	public void setList(List<CouponsForm> list) {
		this.list = list;
	}
	
	
	
	
}
