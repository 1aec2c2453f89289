/*
 * Holds a page of LogModel entries, the PageModel for that page and a single url string. Nothing
 * here links the url to the log entries, and every field is stored as given.
 */
package com.raltedex.zhongchou.model.act;

import com.raltedex.zhongchou.model.LogModel;
import com.raltedex.zhongchou.model.PageModel;

import java.util.List;

public class DealUpdateActModel extends BaseModel
{
	private List<LogModel> log_list;
	private PageModel page;
	private String url;

	public List<LogModel> getLog_list()
	{
		return log_list;
	}

	public PageModel getPage()
	{
		return page;
	}

	public String getUrl()
	{
		return url;
	}

	public void setLog_list(List<LogModel> log_list)
	{
		this.log_list = log_list;
	}

	public void setPage(PageModel page)
	{
		this.page = page;
	}

	public void setUrl(String url)
	{
		this.url = url;
	}

}
