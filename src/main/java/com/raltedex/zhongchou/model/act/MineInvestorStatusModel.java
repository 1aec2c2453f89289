/*
 * Holds a page of InvestorListModel entries and its PageModel. page is set to null explicitly, the
 * same as the default, and both are returned exactly as stored.
 */
package com.raltedex.zhongchou.model.act;

import com.raltedex.zhongchou.model.InvestorListModel;
import com.raltedex.zhongchou.model.PageModel;

import java.util.List;

public class MineInvestorStatusModel extends BaseModel {
    private List<InvestorListModel> investor_list ;
    private PageModel page = null ;
	public List<InvestorListModel> getInvestor_list() {
		return investor_list;
	}
	public PageModel getPage() {
		return page;
	}
	public void setInvestor_list(List<InvestorListModel> investor_list) {
		this.investor_list = investor_list;
	}
	public void setPage(PageModel page) {
		this.page = page;
	}
    
    
}
