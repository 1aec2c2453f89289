/*
 * Carries one int deal_id on top of BaseModel; it reads 0 until set.
 */
package com.raltedex.zhongchou.model.act;

public class Project_SaveProjectModel extends BaseModel
{
	private int deal_id;
	
	public int getDeal_id()
	{
		return deal_id;
	}

	public void setDeal_id(int deal_id)
	{
		this.deal_id = deal_id;
	}

}
