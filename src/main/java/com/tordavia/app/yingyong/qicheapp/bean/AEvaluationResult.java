/*
 * Pairs a list of evaluation records with a count; dataSize is set on its own and never derived
 * from the list.
 */
package com.tordavia.app.yingyong.qicheapp.bean;

import java.util.List;

public class AEvaluationResult {

	
	public int dataSize;
	public List<AEvaluationForm> list;
	public int getDataSize() {
		return dataSize;
	}
	public List<AEvaluationForm> getList() {
		return list;
	}
	public void setDataSize(int dataSize) {
		this.dataSize = dataSize;
	}
	public void setList(List<AEvaluationForm> list) {
		this.list = list;
	}
	
	
}
