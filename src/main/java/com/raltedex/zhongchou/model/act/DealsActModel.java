/*
 * Holds category, child-category and state lists for filtering, alongside a page of deals, a deal
 * count and paging data. It is Serializable, so the whole object can go through Java
 * serialization. Every list element type then needs to be serializable as well, or writing fails
 * at runtime. If BaseModel is not Serializable, its fields are not written, and its no-argument
 * constructor runs on reading.
 */
package com.raltedex.zhongchou.model.act;

import com.raltedex.zhongchou.model.Cate_ListModel;
import com.raltedex.zhongchou.model.Child_Cate_ListModel;
import com.raltedex.zhongchou.model.Deal_listModel;
import com.raltedex.zhongchou.model.PageModel;
import com.raltedex.zhongchou.model.State_ListModel;

import java.io.Serializable;
import java.util.List;

public class DealsActModel extends BaseModel implements Serializable {
	/**
	 * Fixed at 1; changing it makes instances serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	private List<Cate_ListModel> cate_list = null;
	private List<Child_Cate_ListModel> child_cate_list  = null; 
	private List<State_ListModel> state_list  = null; 
	/**
	 * current_page and deal_count are strings kept separate from the PageModel in page. Neither is
	 * checked against page or against the size of deal_list.
	 */
	private String current_page  = null; 
	private List<Deal_listModel> deal_list = null; 
	private String deal_count  = null; 
	private PageModel page = null; 

	public List<Cate_ListModel> getCate_list() {
		return cate_list;
	}

	public List<Child_Cate_ListModel> getChild_cate_list() {
		return child_cate_list;
	}

	public String getCurrent_page() {
		return current_page;
	}

	public String getDeal_count() {
		return deal_count;
	}

	public List<Deal_listModel> getDeal_list() {
		return deal_list;
	}

	public PageModel getPage() {
		return page;
	}

	public List<State_ListModel> getState_list() {
		return state_list;
	}

	public void setCate_list(List<Cate_ListModel> cate_list) {
		this.cate_list = cate_list;
	}

	public void setChild_cate_list(List<Child_Cate_ListModel> child_cate_list) {
		this.child_cate_list = child_cate_list;
	}

	public void setCurrent_page(String current_page) {
		this.current_page = current_page;
	}

	public void setDeal_count(String deal_count) {
		this.deal_count = deal_count;
	}

	public void setDeal_list(List<Deal_listModel> deal_list) {
		this.deal_list = deal_list;
	}

	public void setPage(PageModel page) {
		this.page = page;
	}

	public void setState_list(List<State_ListModel> state_list) {
		this.state_list = state_list;
	}

}
