/*
 * Plain data holder for the editable fields of a project: brief, category id, location, content,
 * duration, image, price limit and name. Each field has a setter that assigns it and a getter that
 * returns the string unchanged.
 */
package com.raltedex.zhongchou.model;

public class DealProjectActEditAct_2Model
{
	private String brief;
	private String cate_id;
	private String city;
	private String content;
	/**
	 * Days and the price limit are stored as strings, not numbers. Nothing here parses or
	 * range-checks them, so callers must convert them and handle malformed text.
	 */
	private String deal_days;
	/**
	 * The id is a String and stays null until setId runs.
	 */
	private String id;
	private String image;
	private String limit_price;
	private String name;
	private String province;

	public String getBrief()
	{
		return brief;
	}

	public String getCate_id()
	{
		return cate_id;
	}

	public String getCity()
	{
		return city;
	}

	public String getContent()
	{
		return content;
	}

	public String getDeal_days()
	{
		return deal_days;
	}

	public String getId()
	{
		return id;
	}

	public String getImage()
	{
		return image;
	}

	public String getLimit_price()
	{
		return limit_price;
	}

	public String getName()
	{
		return name;
	}

	public String getProvince()
	{
		return province;
	}

	public void setBrief(String brief)
	{
		this.brief = brief;
	}

	public void setCate_id(String cate_id)
	{
		this.cate_id = cate_id;
	}

	public void setCity(String city)
	{
		this.city = city;
	}

	public void setContent(String content)
	{
		this.content = content;
	}

	public void setDeal_days(String deal_days)
	{
		this.deal_days = deal_days;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public void setImage(String image)
	{
		this.image = image;
	}

	public void setLimit_price(String limit_price)
	{
		this.limit_price = limit_price;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setProvince(String province)
	{
		this.province = province;
	}

}
