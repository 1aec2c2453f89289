/*
 * Pairs a PageModel with a list of RecordModel entries on top of BaseModel, stored and returned
 * unchanged.
 */
package com.raltedex.zhongchou.model.act;

import com.raltedex.zhongchou.model.PageModel;
import com.raltedex.zhongchou.model.RecordModel;

import java.util.List;

public class UcAccountRecordActModel extends BaseModel
{
	private PageModel page;
	private List<RecordModel> record_list;
	public PageModel getPage()
	{
		return page;
	}
	public List<RecordModel> getRecord_list()
	{
		return record_list;
	}
	public void setPage(PageModel page)
	{
		this.page = page;
	}
	/**
	 * Null until called, and the caller's list is kept itself rather than copied.
	 */
	public void setRecord_list(List<RecordModel> record_list)
	{
		this.record_list = record_list;
	}
	

}
