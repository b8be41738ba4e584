/*
 * Splits the answer on ";" and keeps only the text inside resultStatus={...}, then maps that code
 * to a label.
 */
package com.tordavia.app.yingyong.qicheapp.payment;

/**
 * Reads the Alipay client's answer, e.g. resultStatus={9000};memo={};result={...}.
 */
public class MessageWrapper {
	private String status = "";

	public MessageWrapper(String message) {
		if (message == null) {
			return;
		}
		for (String part : message.split(";")) {
			if (part.startsWith("resultStatus={") && part.endsWith("}")) {
				// Example: "resultStatus={6001}" leaves "6001"; if no part matches, the status
				// stays empty and the label reads as failure with empty parentheses.
				status = part.substring("resultStatus={".length(), part.length() - 1);
			}
		}
	}

	/** The status as text with its code, e.g. "操作成功(9000)". */
	public String getResultStatus() {
		String text;
		// Codes other than 9000 and 6001 all read as failure.
		if ("9000".equals(status)) {
			text = "操作成功";
		} else if ("6001".equals(status)) {
			text = "用户中途取消";
		} else {
			text = "支付失败";
		}
		return text + "(" + status + ")";
	}
}
