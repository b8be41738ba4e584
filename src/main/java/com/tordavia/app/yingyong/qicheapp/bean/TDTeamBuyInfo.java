/*
 * Wraps a single TeamBuyInfoBean with a result code and a reason, in the same shape as
 * LoginResult. All three are public fields that also have matching getters and setters.
 */
package com.tordavia.app.yingyong.qicheapp.bean;

public class TDTeamBuyInfo {

	
	public String resultcode;
	
	public String reason;
	
	public TeamBuyInfoBean result;

	public String getResultcode() {
		return resultcode;
	}

	public String getReason() {
		return reason;
	}

	public TeamBuyInfoBean getResult() {
		return result;
	}

	public void setResultcode(String resultcode) {
		this.resultcode = resultcode;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public void setResult(TeamBuyInfoBean result) {
		this.result = result;
	} 
	
	
	
	
}
