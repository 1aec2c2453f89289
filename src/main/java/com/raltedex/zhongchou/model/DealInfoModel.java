/*
 * Serializable holder for basic project details (city, type, name, province, user name), with
 * accessors that store and return each string unchanged.
 */
package com.raltedex.zhongchou.model;

import java.io.Serializable;

public class DealInfoModel implements Serializable
{
	/**
	 * 项目基本信息
	 */
	private static final long serialVersionUID = 1L;
	private String city;// 所在市
	private String deal_type;// 项目类型
	private String name;// 项目名称
	private String province;// 所在省
	private String user_name;// 用户名

	/**
	 * Static accessor for the fixed serialVersionUID. Keeping that value at 1 lets previously
	 * serialized instances still deserialize after compatible field changes.
	 */
	public static long getSerialversionuid()
	{
		return serialVersionUID;
	}

	public String getCity()
	{
		return city;
	}

	public String getDeal_type()
	{
		return deal_type;
	}

	public String getName()
	{
		return name;
	}

	public String getProvince()
	{
		return province;
	}

	public String getUser_name()
	{
		return user_name;
	}

	public void setCity(String city)
	{
		this.city = city;
	}

	public void setDeal_type(String deal_type)
	{
		this.deal_type = deal_type;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setProvince(String province)
	{
		this.province = province;
	}

	public void setUser_name(String user_name)
	{
		this.user_name = user_name;
	}

}
