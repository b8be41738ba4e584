/*
 * Plain topic record whose only numeric field is replyCount; getId returns the same value as the
 * public id field.
 */
package com.tordavia.app.yingyong.qicheapp.bean.bbs;

/**
 * One forum topic as listed in a board.
 */
public class Card {
	public String id;
	public String cardTitle;
	public String cardContent;
	public String userName;
	public String cardTime;
	public int replyCount;

	public String getId() {
		return id;
	}
}
