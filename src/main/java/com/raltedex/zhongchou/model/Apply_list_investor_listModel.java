/*
 * Plain data holder for one investor entry, with paired getters and setters that each read or
 * assign a single field and do no parsing, validation or formatting. Money, creation time and
 * stock value are kept as the strings received, so any arithmetic needs the caller to parse them
 * first.
 */
package com.raltedex.zhongchou.model;

public class Apply_list_investor_listModel
{
	private String cates;
	private String format_create_time;
	private String format_money;
	private String funding_to_help;
	/**
	 * The id is kept as a String, so comparisons must use equals rather than numeric comparison.
	 */
	private String id;
	private String introduce;
	private String investment_reason;
	private String investor_money_status_info;
	/**
	 * This flag, is_investor and status are ints, so any of them that is never set reads 0, the
	 * Java default, rather than null.
	 */
	private int is_view_button;
	private int is_investor;
	/**
	 * Stored and returned exactly as set; the getter does no masking.
	 */
	private String mobile;
	private int status;
	private String status_info;
	private String stock_value;
	private String user_name;
	private String user_level_icon;
	/**
	 * String fields stay null until their setter runs, so display code should expect null for any
	 * value not supplied.
	 */
	public String getCates()
	{
		return cates;
	}
	public String getFormat_create_time()
	{
		return format_create_time;
	}
	public String getFormat_money()
	{
		return format_money;
	}
	public String getFunding_to_help()
	{
		return funding_to_help;
	}
	public String getId()
	{
		return id;
	}
	public String getIntroduce()
	{
		return introduce;
	}
	public String getInvestment_reason()
	{
		return investment_reason;
	}
	public String getInvestor_money_status_info()
	{
		return investor_money_status_info;
	}
	public int getIs_investor()
	{
		return is_investor;
	}
	public int getIs_view_button()
	{
		return is_view_button;
	}
	public String getMobile()
	{
		return mobile;
	}
	public int getStatus()
	{
		return status;
	}
	public String getStatus_info()
	{
		return status_info;
	}
	public String getStock_value()
	{
		return stock_value;
	}
	
	public String getUser_name()
	{
		return user_name;
	}
	public String getUser_level_icon()
    {
        return user_level_icon;
    }
    public void setCates(String cates)
	{
		this.cates = cates;
	}
	public void setFormat_create_time(String format_create_time)
	{
		this.format_create_time = format_create_time;
	}
	public void setFormat_money(String format_money)
	{
		this.format_money = format_money;
	}
	public void setFunding_to_help(String funding_to_help)
	{
		this.funding_to_help = funding_to_help;
	}
	public void setId(String id)
	{
		this.id = id;
	}
	public void setIntroduce(String introduce)
	{
		this.introduce = introduce;
	}
	public void setInvestment_reason(String investment_reason)
	{
		this.investment_reason = investment_reason;
	}
	public void setInvestor_money_status_info(String investor_money_status_info)
	{
		this.investor_money_status_info = investor_money_status_info;
	}
	public void setIs_investor(int is_investor)
	{
		this.is_investor = is_investor;
	}
	public void setIs_view_button(int is_view_button)
	{
		this.is_view_button = is_view_button;
	}
	public void setMobile(String mobile)
	{
		this.mobile = mobile;
	}
	public void setStatus(int status)
	{
		this.status = status;
	}
	public void setStatus_info(String status_info)
	{
		this.status_info = status_info;
	}
	public void setStock_value(String stock_value)
	{
		this.stock_value = stock_value;
	}
	
	public void setUser_name(String user_name)
	{
		this.user_name = user_name;
	}
	public void setUser_level_icon(String user_level_icon)
    {
        this.user_level_icon = user_level_icon;
    }
	
	
}
