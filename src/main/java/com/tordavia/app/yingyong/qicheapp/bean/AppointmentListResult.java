/*
 * Pairs a list of AppointForm entries with a count; nothing here derives dataSize from the list or
 * checks that the two agree.
 */
package com.tordavia.app.yingyong.qicheapp.bean;

import java.util.List;

public class AppointmentListResult {

	public int dataSize;
	public List<AppointForm> list;
	public int getDataSize() {
		return dataSize;
	}
	public List<AppointForm> getList() {
		return list;
	}
	public void setDataSize(int dataSize) {
		this.dataSize = dataSize;
	}
	public void setList(List<AppointForm> list) {
		this.list = list;
	}
	
	
}
