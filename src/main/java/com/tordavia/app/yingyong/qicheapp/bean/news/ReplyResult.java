/*
 * Holds a reply list, a single reply and a count side by side. The three are set independently, so
 * dataSize need not match the list length, and replyForm need not be in the list.
 */
package com.tordavia.app.yingyong.qicheapp.bean.news;

import java.util.ArrayList;

/**
 * 评论返回类
 * 
 */
public class ReplyResult
{
	public int dataSize;
	public ArrayList<ReplyForm> list;
	public ReplyForm replyForm;

	public int getDataSize()
	{
		return dataSize;
	}

	public ArrayList<ReplyForm> getList()
	{
		return list;
	}

	public ReplyForm getReplyForm()
	{
		return replyForm;
	}

	public void setDataSize(int dataSize)
	{
		this.dataSize = dataSize;
	}

	public void setList(ArrayList<ReplyForm> list)
	{
		this.list = list;
	}

	public void setReplyForm(ReplyForm replyForm)
	{
		this.replyForm = replyForm;
	}
}
