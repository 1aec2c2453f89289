/*
 * Groups three lists (Collotion, ConsigneeModel and PayMentModel entries), a double amount with a
 * separate preformatted string, and an int score on top of BaseModel, each exposed through a plain
 * getter and setter.
 */
package com.raltedex.zhongchou.model.act;

import com.raltedex.zhongchou.model.Collotion;
import com.raltedex.zhongchou.model.ConsigneeModel;
import com.raltedex.zhongchou.model.PayMentModel;

import java.util.List;

public class PayCartActModel extends BaseModel
{
	private List<Collotion> collotion;
	private List<ConsigneeModel> consignee_list;
	/**
	 * money and money_format are set separately, and no code here derives one from the other, so
	 * updating money leaves money_format as it was.
	 */
	private double money;
	private String money_format;
	private List<PayMentModel> payment_list;
	private int score;
	/**
	 * List getters return the stored reference, or null if the matching setter was never called.
	 */
	public List<Collotion> getCollotion()
	{
		return collotion;
	}
	public List<ConsigneeModel> getConsignee_list()
	{
		return consignee_list;
	}
	public double getMoney()
	{
		return money;
	}
	public String getMoney_format()
	{
		return money_format;
	}
	public List<PayMentModel> getPayment_list()
	{
		return payment_list;
	}
	public int getScore()
	{
		return score;
	}
	public void setCollotion(List<Collotion> collotion)
	{
		this.collotion = collotion;
	}
	public void setConsignee_list(List<ConsigneeModel> consignee_list)
	{
		this.consignee_list = consignee_list;
	}
	public void setMoney(double money)
	{
		this.money = money;
	}
	public void setMoney_format(String money_format)
	{
		this.money_format = money_format;
	}
	public void setPayment_list(List<PayMentModel> payment_list)
	{
		this.payment_list = payment_list;
	}
	public void setScore(int score)
	{
		this.score = score;
	}

}
