/*
 * Listener contract that receives a selected letter as a string.
 */
package com.tordavia.app.yingyong.qicheapp.activity.set.location;

public interface LocationCallback {
	/**
	 * 回调接口
	 */
	  public void onSelected(String letter);  
}
