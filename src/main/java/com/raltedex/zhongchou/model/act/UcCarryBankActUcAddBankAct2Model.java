package com.raltedex.zhongchou.model.act;

import com.raltedex.zhongchou.model.ItemBankList;

import java.util.List;

public class UcCarryBankActUcAddBankAct2Model extends BaseModel
{
	private List<ItemBankList> bank_list;
	private String identify_name;

	public List<ItemBankList> getBank_list()
	{
		return bank_list;
	}

	public String getIdentify_name()
	{
		return identify_name;
	}

	public void setBank_list(List<ItemBankList> bank_list)
	{
		this.bank_list = bank_list;
	}

	public void setIdentify_name(String identify_name)
	{
		this.identify_name = identify_name;
	}

}
