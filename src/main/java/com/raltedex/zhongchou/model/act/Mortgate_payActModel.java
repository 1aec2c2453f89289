/*
 * Holds a payment record on top of BaseModel: two strings, an int flag, a double amount and a list
 * of payment entries, each with a plain getter and setter that store and return values unchanged.
 */
package com.raltedex.zhongchou.model.act;

import com.raltedex.zhongchou.model.Mortgate_payActPayment_listModel;

import java.util.List;

public class Mortgate_payActModel extends BaseModel
{
	private String enquier_num;
	private String info;
	private int is_view_tg;
	private double money;
	/**
	 * Stays null until setPayment_list is called, and the setter keeps the caller's list itself
	 * rather than a copy.
	 */
	private List<Mortgate_payActPayment_listModel> payment_list;
	
	public String getEnquier_num()
	{
		return enquier_num;
	}
	public String getInfo()
	{
		return info;
	}
	public int getIs_view_tg()
	{
		return is_view_tg;
	}
	public double getMoney()
	{
		return money;
	}
	public List<Mortgate_payActPayment_listModel> getPayment_list()
	{
		return payment_list;
	}
	public void setEnquier_num(String enquier_num)
	{
		this.enquier_num = enquier_num;
	}
	public void setInfo(String info)
	{
		this.info = info;
	}
	public void setIs_view_tg(int is_view_tg)
	{
		this.is_view_tg = is_view_tg;
	}
	public void setMoney(double money)
	{
		this.money = money;
	}
	public void setPayment_list(
			List<Mortgate_payActPayment_listModel> payment_list)
	{
		this.payment_list = payment_list;
	}
	
}
