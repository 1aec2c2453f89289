/*
 * Carries one page of money log entries in log_list, with its paging data in page, in the same
 * shape as the score log model. Both fields are null until set.
 */
package com.raltedex.zhongchou.model.act;

import com.raltedex.zhongchou.model.LogListItemModel;
import com.raltedex.zhongchou.model.PageModel;

import java.util.List;

/**   
* 类名：Uc_Money_LogActModel
* 描述：活动返回结果
*/
public class Uc_Money_LogActModel extends BaseModel
{
	private List<LogListItemModel> log_list = null;
	private PageModel page = null;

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
