/*
 * Holds, on top of BaseModel, a deal id with a list of Project_itemModel entries and a PageModel,
 * through plain getters and setters.
 */
package com.raltedex.zhongchou.model.act;

import com.raltedex.zhongchou.model.PageModel;
import com.raltedex.zhongchou.model.Project_itemModel;

import java.util.List;

public class ReturnSettingListModel extends BaseModel
{
	private int deal_id;
	private List<Project_itemModel> deal_item_list;
	/**
	 * The explicit null is the default the field would get anyway, so getPage returns null until
	 * setPage is called.
	 */
	private PageModel page = null;
	public int getDeal_id()
	{
		return deal_id;
	}
	public List<Project_itemModel> getDeal_item_list()
	{
		return deal_item_list;
	}
	public PageModel getPage()
	{
		return page;
	}
	public void setDeal_id(int deal_id)
	{
		this.deal_id = deal_id;
	}
	public void setDeal_item_list(List<Project_itemModel> deal_item_list)
	{
		this.deal_item_list = deal_item_list;
	}
	public void setPage(PageModel page)
	{
		this.page = page;
	}

}
