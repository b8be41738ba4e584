/*
 * Stand-in for the Alipay client SDK's AliPay (billing): pay(orderInfo) gives the client's answer
 * text. It answers unpaid (the user left the payment); only a test's own setAnswer call may set
 * another answer. It posts nothing to the handler itself.
 */
package com.alipay.android.app.sdk;

import android.app.Activity;
import android.os.Handler;

public class AliPay {
	public static final String UNPAID = "resultStatus={6001};memo={用户中途取消};result={}";
	private static String answer = UNPAID;

	public AliPay(Activity activity, Handler handler) {
	}

	/** For tests: the answer the next payments give. */
	public static void setAnswer(String text) {
		answer = text;
	}

	/**
	 * orderInfo is ignored; Alipay's SDK opens its payment screen for it.
	 */
	public String pay(String orderInfo) {
		return answer;
	}
}
