/*
 * Pairs a PageModel with a list of InvestmentModel entries named support_list on top of BaseModel,
 * through plain getters and setters.
 */
package com.raltedex.zhongchou.model.act;

import com.raltedex.zhongchou.model.InvestmentModel;
import com.raltedex.zhongchou.model.PageModel;

import java.util.List;

public class UC_account_InvestmentModel extends BaseModel
{
	private PageModel page;
	private List<InvestmentModel> support_list;
	public PageModel getPage() {
		return page;
	}
	public List<InvestmentModel> getSupport_list() {
		return support_list;
	}
	public void setPage(PageModel page) {
		this.page = page;
	}
	/**
	 * Stores the given list by reference; null is accepted.
	 */
	public void setSupport_list(List<InvestmentModel> support_list) {
		this.support_list = support_list;
	}
}
