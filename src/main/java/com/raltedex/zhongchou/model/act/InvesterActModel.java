/*
 * Holds a page of investor entries, the PageModel for that page and a list of cities. The city
 * list is stored beside the investors, but nothing here uses it to filter them.
 */
package com.raltedex.zhongchou.model.act;

import com.raltedex.zhongchou.model.InvesterActCity_listModel;
import com.raltedex.zhongchou.model.InvesterActInvester_listModel;
import com.raltedex.zhongchou.model.PageModel;

import java.util.List;

public class InvesterActModel extends BaseModel {
    private PageModel page = null ;
    private List<InvesterActCity_listModel> city_list ;
    private List<InvesterActInvester_listModel> invester_list ;
	public List<InvesterActCity_listModel> getCity_list() {
		return city_list;
	}
	public List<InvesterActInvester_listModel> getInvester_list() {
		return invester_list;
	}
	public PageModel getPage() {
		return page;
	}
	public void setCity_list(List<InvesterActCity_listModel> city_list) {
		this.city_list = city_list;
	}
	/**
	 * Stores the caller's list reference itself, so later changes to that list show through the
	 * getter.
	 */
	public void setInvester_list(
			List<InvesterActInvester_listModel> invester_list) {
		this.invester_list = invester_list;
	}
	public void setPage(PageModel page) {
		this.page = page;
	}
    

}
