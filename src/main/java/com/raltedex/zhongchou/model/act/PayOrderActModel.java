/*
 * Describes one order's payment state on top of BaseModel: order id, serial string and status, the
 * amount as both a raw and a formatted string, and several int flags beside text fields. All of it
 * sits behind plain getters and setters that do no checking or conversion.
 */
package com.raltedex.zhongchou.model.act;

public class PayOrderActModel extends BaseModel
{
	private String deal_name;
	/**
	 * None of the int fields here (ips_bill_no_pay, is_wap, order_status, show_pay_btn) has a
	 * range check, and any one left unset reads as 0.
	 */
	private int ips_bill_no_pay;
	private int is_wap; 
	private int order_id;
	private String order_sn;
	private int order_status;
	private String pay_info;
	/**
	 * pay_money is a String, not a number like the double amounts of other models in this package,
	 * so any arithmetic needs the caller to parse it first.
	 */
	private String pay_money;
	private String pay_money_format;
	private String pay_wap;
	private int show_pay_btn;
	public String getDeal_name()
	{
		return deal_name;
	}
	public int getIps_bill_no_pay()
	{
		return ips_bill_no_pay;
	}
	public int getIs_wap()
	{
		return is_wap;
	}
	public int getOrder_id()
	{
		return order_id;
	}
	public String getOrder_sn()
	{
		return order_sn;
	}
	public int getOrder_status()
	{
		return order_status;
	}
	public String getPay_info()
	{
		return pay_info;
	}
	public String getPay_money()
	{
		return pay_money;
	}
	public String getPay_money_format()
	{
		return pay_money_format;
	}
	public String getPay_wap()
	{
		return pay_wap;
	}
	public int getShow_pay_btn()
	{
		return show_pay_btn;
	}
	public void setDeal_name(String deal_name)
	{
		this.deal_name = deal_name;
	}
	public void setIps_bill_no_pay(int ips_bill_no_pay)
	{
		this.ips_bill_no_pay = ips_bill_no_pay;
	}
	public void setIs_wap(int is_wap)
	{
		this.is_wap = is_wap;
	}
	public void setOrder_id(int order_id)
	{
		this.order_id = order_id;
	}
	public void setOrder_sn(String order_sn)
	{
		this.order_sn = order_sn;
	}
	public void setOrder_status(int order_status)
	{
		this.order_status = order_status;
	}
	public void setPay_info(String pay_info)
	{
		this.pay_info = pay_info;
	}
	public void setPay_money(String pay_money)
	{
		this.pay_money = pay_money;
	}
	public void setPay_money_format(String pay_money_format)
	{
		this.pay_money_format = pay_money_format;
	}
	public void setPay_wap(String pay_wap)
	{
		this.pay_wap = pay_wap;
	}
	public void setShow_pay_btn(int show_pay_btn)
	{
		this.show_pay_btn = show_pay_btn;
	}
}
