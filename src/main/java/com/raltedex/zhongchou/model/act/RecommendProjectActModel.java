/*
 * Holds one list of RecommendProjectActEffective_deal_infoModel entries on top of BaseModel, with
 * a getter and setter and nothing else.
 */
package com.raltedex.zhongchou.model.act;

import com.raltedex.zhongchou.model.RecommendProjectActEffective_deal_infoModel;

import java.util.List;

public class RecommendProjectActModel extends BaseModel
{
	private List<RecommendProjectActEffective_deal_infoModel> effective_deal_info;

	public List<RecommendProjectActEffective_deal_infoModel> getEffective_deal_info()
	{
		return effective_deal_info;
	}

	/**
	 * Keeps the caller's list itself, so later edits to it show through the getter.
	 */
	public void setEffective_deal_info(
			List<RecommendProjectActEffective_deal_infoModel> effective_deal_info)
	{
		this.effective_deal_info = effective_deal_info;
	}
	

}
