/*
 * Reports an outcome as a success flag plus two messages.
 */
package com.tordavia.app.yingyong.qicheapp.bean;

public class ResultModel {

	private boolean success;
	private String error_message;
	private String need_message;
	
	/**
	 * Starts as success, with error_message "success" and an empty need_message. To record a
	 * failure, call setSuccess(false) and also set a new error_message, or the text still reads
	 * "success".
	 */
	public ResultModel() {
		error_message = "success";
		success = true;
		need_message = "";
	}
	public String getError_message() {
		return error_message;
	}
	public String getNeed_message() {
		return need_message;
	}
	public boolean isSuccess() {
		return success;
	}
	public void setError_message(String error_message) {
		this.error_message = error_message;
	}
	public void setNeed_message(String need_message) {
		this.need_message = need_message;
	}
	public void setSuccess(boolean success) {
		this.success = success;
	}
}
