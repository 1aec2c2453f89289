/*
 * Pairs a PageModel with a list of PaidListModel entries on top of BaseModel; both setters store
 * the reference they receive, and the getters hand back that same object.
 */
package com.raltedex.zhongchou.model.act;

import com.raltedex.zhongchou.model.PageModel;
import com.raltedex.zhongchou.model.PaidListModel;

import java.util.List;

public class UcAccountPaidActModel extends BaseModel
{
	private PageModel page;
	private List<PaidListModel> paid_list;
	public PageModel getPage()
	{
		return page;
	}
	public List<PaidListModel> getPaid_list()
	{
		return paid_list;
	}
	public void setPage(PageModel page)
	{
		this.page = page;
	}
	public void setPaid_list(List<PaidListModel> paid_list)
	{
		this.paid_list = paid_list;
	}
	

}
