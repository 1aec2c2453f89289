/*
 * Response model extending BaseModel that carries a deal, an image string, paging data and a list
 * of investor entries. Each accessor just reads or replaces its field, with no copying and no null
 * checks.
 */
package com.raltedex.zhongchou.model;

import com.raltedex.zhongchou.model.act.BaseModel;

import java.util.List;

public class Apply_listModel extends BaseModel
{
	private Apple_dealAppListModel deal;
	private String image;
	private PageModel page;
	/**
	 * The setter stores the list reference as given, so the caller and this model share the same
	 * list.
	 */
	private List<Apply_list_investor_listModel> investor_list;

	public Apple_dealAppListModel getDeal()
	{
		return deal;
	}

	public String getImage()
	{
		return image;
	}

	public List<Apply_list_investor_listModel> getInvestor_list()
	{
		return investor_list;
	}

	public PageModel getPage()
	{
		return page;
	}

	public void setDeal(Apple_dealAppListModel deal)
	{
		this.deal = deal;
	}

	public void setImage(String image)
	{
		this.image = image;
	}

	public void setInvestor_list(List<Apply_list_investor_listModel> investor_list)
	{
		this.investor_list = investor_list;
	}

	public void setPage(PageModel page)
	{
		this.page = page;
	}

}
