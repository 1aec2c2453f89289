/*
 * Pairs a list of LogListItemModel entries with a PageModel on top of BaseModel, through getters
 * and setters that store and return the same references.
 */
package com.raltedex.zhongchou.model.act;

import com.raltedex.zhongchou.model.LogListItemModel;
import com.raltedex.zhongchou.model.PageModel;

import java.util.List;

public class UcPointLogActModel extends BaseModel
{
	private List<LogListItemModel> log_list;
	private PageModel page;
	public List<LogListItemModel> getLog_list()
	{
		return log_list;
	}
	public PageModel getPage()
	{
		return page;
	}
	public void setLog_list(List<LogListItemModel> log_list)
	{
		this.log_list = log_list;
	}
	public void setPage(PageModel page)
	{
		this.page = page;
	}
	

}
