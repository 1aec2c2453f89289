package com.raltedex.zhongchou.model.act;

import com.raltedex.zhongchou.model.Deal_listModel;
import com.raltedex.zhongchou.model.PageModel;

import java.util.List;

/**
 * Equity deal list with paging; page starts null explicitly and deal_list is null by default.
 */
public class EquityDealListActModel extends BaseModel
{
	private PageModel page = null;

	private List<Deal_listModel> deal_list;

	public List<Deal_listModel> getDeal_list()
	{
		return deal_list;
	}

	public PageModel getPage()
	{
		return page;
	}

	public void setDeal_list(List<Deal_listModel> deal_list)
	{
		this.deal_list = deal_list;
	}

	public void setPage(PageModel page)
	{
		this.page = page;
	}

}
