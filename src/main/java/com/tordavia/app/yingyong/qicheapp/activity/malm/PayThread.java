/*
 * Runs one Alipay payment off the UI thread and hands the result string back to BuyListActivity's
 * handler.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.os.Message;
import android.util.Log;

import com.alipay.android.app.sdk.AliPay;

class PayThread extends Thread {
	final BuyListActivity activity;
	private final String payInfo;

	PayThread(BuyListActivity activity, String payInfo) {
		this.activity = activity;
		this.payInfo = payInfo;
	}

	@Override
	public void run() {
		AliPay alipay = new AliPay(this.activity,
				this.activity.handler);
		String result = alipay.pay(this.payInfo);
		Log.i("goumailiebiao", "result = " + result);

		// Sent with what = 1 so the handler can tell the pay result apart from other messages.
		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		this.activity.handler.sendMessage(msg);
	}
}
