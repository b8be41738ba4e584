/*
 * Holds the subject, body and price fixed at construction, plus a merchant order number set later.
 * buildSignContent joins them with the fixed partner, seller and service settings into quoted
 * key="value" pairs, and buildSignType gives the separate type pair.
 */
package com.tordavia.app.yingyong.qicheapp.payment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * An order for the Alipay client: the subject, body and price, plus the merchant's out-trade
 * number, written as the signed order text.
 */
public class PayOrder {
	private static final String PARTNER = "YOUR_PARTNER_ID";
	private static final String SELLER = "YOUR_SELLER_ACCOUNT";
	private final String subject;
	private final String body;
	private final String price;
	private String outTradeNo;

	public PayOrder(String subject, String body, String price) {
		this.subject = subject;
		this.body = body;
		this.price = price;
	}

	/** A new merchant order number: the time to the second and five random digits. */
	public String createOutTradeNo() {
		// The time is read on each call, with Locale.CHINA fixing the pattern's formatting.
		String time = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
		// Example: a random value of 42 is padded to "00042", so numbers are always 19 digits
		// long; two calls in the same second can still collide.
		return time + String.format(Locale.US, "%05d", new Random().nextInt(100000));
	}

	public void setOutTradeNo(String outTradeNo) {
		this.outTradeNo = outTradeNo;
	}

	/** The order text that is signed. */
	public String buildSignContent() {
		// This writes whatever outTradeNo holds, so call setOutTradeNo with createOutTradeNo's
		// result first; if unset, it appears as the text null.
		return "partner=\"" + PARTNER + "\"&seller_id=\"" + SELLER + "\"&out_trade_no=\"" + outTradeNo
				+ "\"&subject=\"" + subject + "\"&body=\"" + body + "\"&total_fee=\"" + price
				+ "\"&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"";
	}

	/**
	 * Names the signature algorithm that goes with the signed content.
	 */
	public String buildSignType() {
		return "sign_type=\"RSA\"";
	}
}
