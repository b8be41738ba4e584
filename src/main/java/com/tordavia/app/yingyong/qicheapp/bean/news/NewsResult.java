/*
 * Pairs a list of news entries with a separate int size; nothing here keeps dateSize equal to
 * list.size(), and it stays 0 until set.
 */
package com.tordavia.app.yingyong.qicheapp.bean.news;

import java.util.ArrayList;

public class NewsResult
{

	public int dateSize;
	public ArrayList<NewsForm> list;

	public int getDateSize()
	{
		return dateSize;
	}

	public ArrayList<NewsForm> getList()
	{
		return list;
	}

	public void setDateSize(int dateSize)
	{
		this.dateSize = dateSize;
	}

	public void setList(ArrayList<NewsForm> list)
	{
		this.list = list;
	}
}
