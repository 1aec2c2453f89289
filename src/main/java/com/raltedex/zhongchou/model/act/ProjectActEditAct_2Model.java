/*
 * Wraps a single DealProjectActEditAct_2Model in a BaseModel; getDeal returns null until setDeal
 * is called.
 */
package com.raltedex.zhongchou.model.act;

import com.raltedex.zhongchou.model.DealProjectActEditAct_2Model;

public class ProjectActEditAct_2Model extends BaseModel
{
	private DealProjectActEditAct_2Model deal;
	public DealProjectActEditAct_2Model getDeal()
	{
		return deal;
	}
	public void setDeal(DealProjectActEditAct_2Model deal)
	{
		this.deal = deal;
	}

}
