/*
 * Holds one page of Deal_listModel entries in deal_list, with its paging data in page. Both fields
 * are null until set.
 */
package com.raltedex.zhongchou.model.act;

import com.raltedex.zhongchou.model.Deal_listModel;
import com.raltedex.zhongchou.model.PageModel;

import java.util.List;

/**   
* 类名：Uc_account_projectActModel
* 描述：活动返回结果
*/
public class Uc_account_projectActModel extends BaseModel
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
