/*
 * Serializable, so an order line can travel inside an Intent or Bundle; size is a count kept as
 * text.
 */
package com.tordavia.app.yingyong.qicheapp.bean.order;

import java.io.Serializable;

/**
 * One line of an order: how many, and which kind of goods ("0" product, "1" group buy, "2" coupon).
 */
public class OrderGoodForm implements Serializable {
	private static final long serialVersionUID = 1L;
	public String size;
	public String type;
}
