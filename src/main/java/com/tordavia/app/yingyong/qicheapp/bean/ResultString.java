/*
 * Plain reply holder with getters and setters. result stays JSON text, so callers parse it a
 * second time into their own type.
 */
package com.tordavia.app.yingyong.qicheapp.bean;

/**
 * The server's usual reply: a code, its reason, and the result as JSON text.
 */
public class ResultString {
	private String resultcode;
	private String reason;
	private String result;

	public String getResultcode() {
		return resultcode;
	}

	public void setResultcode(String resultcode) {
		this.resultcode = resultcode;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}
}
