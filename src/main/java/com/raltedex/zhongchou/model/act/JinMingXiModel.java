/*
 * Holds a page of Refund_listModel entries and its PageModel. Both stay null until their setters
 * run, and the getters return them unchanged.
 */
package com.raltedex.zhongchou.model.act;

import com.raltedex.zhongchou.model.PageModel;
import com.raltedex.zhongchou.model.Refund_listModel;

import java.util.List;

public class JinMingXiModel extends BaseModel {
    private List<Refund_listModel> refund_list ;
    private PageModel page ;
	public PageModel getPage() {
		return page;
	}
	public List<Refund_listModel> getRefund_list() {
		return refund_list;
	}
	public void setPage(PageModel page) {
		this.page = page;
	}
	public void setRefund_list(List<Refund_listModel> refund_list) {
		this.refund_list = refund_list;
	}
    
    
}
