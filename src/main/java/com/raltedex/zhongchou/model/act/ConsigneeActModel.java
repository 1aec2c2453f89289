/*
 * Wraps one list of ConsigneeModel entries: the setter stores the caller's list reference, and the
 * getter returns it unchanged, null until set.
 */
package com.raltedex.zhongchou.model.act;

import com.raltedex.zhongchou.model.ConsigneeModel;

import java.util.List;

public class ConsigneeActModel extends BaseModel
{
	private List<ConsigneeModel> consignee_list;

	public List<ConsigneeModel> getConsignee_list()
	{
		return consignee_list;
	}

	public void setConsignee_list(List<ConsigneeModel> consignee_list)
	{
		this.consignee_list = consignee_list;
	}

}
