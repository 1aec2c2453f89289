/*
 * Holds one page of account data as two lists, support_list and order_list, with paging data in
 * page. Nothing here ties the two lists together, and both lists and page stay null until their
 * setters run.
 */
package com.raltedex.zhongchou.model.act;

import com.raltedex.zhongchou.model.PageModel;
import com.raltedex.zhongchou.model.SupportListModel;
import com.raltedex.zhongchou.model.Uc_accountActOrder_listModel;

import java.util.List;

/**   
* 类名：Uc_accountActModel
* 描述：活动返回结果
*/
public class Uc_accountActModel extends BaseModel
{
	private PageModel page;
	private List<SupportListModel> support_list;
	private List<Uc_accountActOrder_listModel> order_list;

	public List<Uc_accountActOrder_listModel> getOrder_list()
	{
		return order_list;
	}

	public PageModel getPage()
	{
		return page;
	}

	public List<SupportListModel> getSupport_list()
	{
		return support_list;
	}

	public void setOrder_list(List<Uc_accountActOrder_listModel> order_list)
	{
		this.order_list = order_list;
	}

	public void setPage(PageModel page)
	{
		this.page = page;
	}

	public void setSupport_list(List<SupportListModel> support_list)
	{
		this.support_list = support_list;
	}

}
