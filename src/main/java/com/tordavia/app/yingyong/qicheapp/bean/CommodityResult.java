/*
 * Pairs a product list with a count and can be serialized; dataSize is set separately and never
 * taken from the list's size.
 */
package com.tordavia.app.yingyong.qicheapp.bean;

import java.io.Serializable;
import java.util.List;

public class CommodityResult implements Serializable{
	/**
	 * Fixed serial version for the serialized form.
	 */
	private static final long serialVersionUID = 1L;
	public int dataSize;
	public List<Commodity> list;
	public int getDataSize() {
		return dataSize;
	}
	public List<Commodity> getList() {
		return list;
	}
	public void setDataSize(int dataSize) {
		this.dataSize = dataSize;
	}
	public void setList(List<Commodity> list) {
		this.list = list;
	}
	
}
