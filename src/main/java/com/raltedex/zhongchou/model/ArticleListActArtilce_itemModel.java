/*
 * Plain data holder for one article item: category name and title, content, title and update time,
 * each with a getter and a setter that pass the value through unchanged.
 */
package com.raltedex.zhongchou.model;

public class ArticleListActArtilce_itemModel
{
	private String cate_name;
	private String cate_title;
	private String content;
	private String title;
	/**
	 * Kept as a String as received; nothing here parses it or orders by it.
	 */
	private String update_time;

	public String getCate_name()
	{
		return cate_name;
	}

	public String getCate_title()
	{
		return cate_title;
	}

	public String getContent()
	{
		return content;
	}

	public String getTitle()
	{
		return title;
	}

	public String getUpdate_time()
	{
		return update_time;
	}

	public void setCate_name(String cate_name)
	{
		this.cate_name = cate_name;
	}

	public void setCate_title(String cate_title)
	{
		this.cate_title = cate_title;
	}

	public void setContent(String content)
	{
		this.content = content;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public void setUpdate_time(String update_time)
	{
		this.update_time = update_time;
	}

}
