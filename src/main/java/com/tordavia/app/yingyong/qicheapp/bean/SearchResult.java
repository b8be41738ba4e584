/*
 * Holds a search reply: an int reason, a string resultCode and an ArrayList of WashStore entries.
 * Here reason is an int, unlike the String reason in LoginResult.
 */
package com.tordavia.app.yingyong.qicheapp.bean;

import java.util.ArrayList;

public class SearchResult {
public  int reason;
public ArrayList<WashStore> result;
public String resultCode;
public int getReason() {
	return reason;
}
public void setReason(int reason) {
	this.reason = reason;
}
public ArrayList<WashStore> getResult() {
	return result;
}
public void setResult(ArrayList<WashStore> result) {
	this.result = result;
}
public String getResultCode() {
	return resultCode;
}
public void setResultCode(String resultCode) {
	this.resultCode = resultCode;
}
}
