/*
 * Carries one news article's text, picture reference, counters, dates and flags as public String
 * fields with getters and setters, and can be written and read with standard Java serialization.
 */
package com.tordavia.app.yingyong.qicheapp.bean.news;

import java.io.Serializable;

public class NewsForm implements Serializable
{

	/**
	 * Kept fixed so that adding or removing fields does not by itself stop old serialized data
	 * from loading: dropped fields are ignored and new ones come back null.
	 */
	private static final long serialVersionUID = 1L;
	public String article;
	public String articlePic;
	/**
	 * count and sort are text, not numbers, so ordering or summing them needs parsing; sorting the
	 * raw strings compares character by character and puts "10" before "9".
	 */
	public String count;
	public String createDate;
	public String id;
	public String searchkey;
	public String sort;
	public String title;
	public String tuijianFlg;
	public String zhidingFlg;

	public String getArticle()
	{
		return article;
	}

	public String getArticlePic()
	{
		return articlePic;
	}

	public String getCount()
	{
		return count;
	}

	public String getCreateDate()
	{
		return createDate;
	}

	public String getId()
	{
		return id;
	}

	public String getSearchkey()
	{
		return searchkey;
	}

	public String getSort()
	{
		return sort;
	}

	public String getTitle()
	{
		return title;
	}

	public String getTuijianFlg()
	{
		return tuijianFlg;
	}

	public String getZhidingFlg()
	{
		return zhidingFlg;
	}

	public void setArticle(String article)
	{
		this.article = article;
	}

	public void setArticlePic(String articlePic)
	{
		this.articlePic = articlePic;
	}

	public void setCount(String count)
	{
		this.count = count;
	}

	public void setCreateDate(String createDate)
	{
		this.createDate = createDate;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public void setSearchkey(String searchkey)
	{
		this.searchkey = searchkey;
	}

	public void setSort(String sort)
	{
		this.sort = sort;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public void setTuijianFlg(String tuijianFlg)
	{
		this.tuijianFlg = tuijianFlg;
	}

	public void setZhidingFlg(String zhidingFlg)
	{
		this.zhidingFlg = zhidingFlg;
	}

}
