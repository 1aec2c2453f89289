/*
 * Pairs an info string with a list of RecordPayActPayment_listModel entries on top of BaseModel;
 * both are stored and returned unchanged by plain accessors.
 */
package com.raltedex.zhongchou.model.act;

import com.raltedex.zhongchou.model.RecordPayActPayment_listModel;

import java.util.List;

public class RecordPayActModel extends BaseModel
{
	private String info;
	/**
	 * Null until setPayment_list is called.
	 */
	private List<RecordPayActPayment_listModel> payment_list;
	
	public String getInfo()
	{
		return info;
	}
	public List<RecordPayActPayment_listModel> getPayment_list()
	{
		return payment_list;
	}
	public void setInfo(String info)
	{
		this.info = info;
	}
	public void setPayment_list(List<RecordPayActPayment_listModel> payment_list)
	{
		this.payment_list = payment_list;
	}
	

}
