/*
 * Stand-in for the Alipay client SDK's obfuscated entry class (billing), called as
 * new a(activity, handler).a(orderInfo): it gives the same answer as AliPay.pay.
 */
package com.alipay.android.app.sdk;

import android.app.Activity;
import android.os.Handler;

public class a {
	private final AliPay pay;

	public a(Activity activity, Handler handler) {
		pay = new AliPay(activity, handler);
	}

	public String a(String orderInfo) {
		return pay.pay(orderInfo);
	}
}
