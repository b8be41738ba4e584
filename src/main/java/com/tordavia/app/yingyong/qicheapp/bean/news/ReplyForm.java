/*
 * Replies nest through parentForm, so a chain of quoted replies is walked until parentForm is
 * null; floorNum stays text.
 */
package com.tordavia.app.yingyong.qicheapp.bean.news;

/**
 * One reply to a news item; parentForm is the reply it answers, or null.
 */
public class ReplyForm
{
	public String id;
	public String userName;
	public String userImage;
	public String floorNum;
	public String createdDate;
	public String content;
	public ReplyForm parentForm;
}
