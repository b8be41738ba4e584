/*
 * Holds a login reply: a result code and a reason as strings plus a UserInfo payload, reachable
 * both as public fields and through getters and setters.
 */
package com.tordavia.app.yingyong.qicheapp.bean;

/**
 * 登陆结果
 */
public class LoginResult {
	public String resultcode;

	public String reason;

	public UserInfo result;

	public String getReason() {
		return reason;
	}

	public UserInfo getResult() {
		return result;
	}

	public String getResultcode() {
		return resultcode;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public void setResult(UserInfo result) {
		this.result = result;
	}

	public void setResultcode(String resultcode) {
		this.resultcode = resultcode;
	}

}
