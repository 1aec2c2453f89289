/*
 * Collects support entries with their paging, a list of deal items, one user-info object and a
 * person string. The two lists are independent, and nothing here matches support entries to deal
 * items. Accessors store and return references directly, so a list obtained from a getter is the
 * same object the setter received.
 */
package com.raltedex.zhongchou.model.act;

import com.raltedex.zhongchou.model.Deal_item_listModel;
import com.raltedex.zhongchou.model.Deal_user_infoModel;
import com.raltedex.zhongchou.model.PageModel;
import com.raltedex.zhongchou.model.Support_List;

import java.util.List;

public class Deal_supportActModel extends BaseModel {

	private List<Support_List> support_list;
	private PageModel page;
	private List<Deal_item_listModel> deal_item_list;
	private Deal_user_infoModel deal_user_info;
	/**
	 * Held as text rather than a number, so callers must parse it themselves.
	 */
	private String person;

	public List<Deal_item_listModel> getDeal_item_list() {
		return deal_item_list;
	}

	public Deal_user_infoModel getDeal_user_info() {
		return deal_user_info;
	}

	public PageModel getPage() {
		return page;
	}

	public String getPerson() {
		return person;
	}

	public List<Support_List> getSupport_list() {
		return support_list;
	}

	public void setDeal_item_list(List<Deal_item_listModel> deal_item_list) {
		this.deal_item_list = deal_item_list;
	}

	public void setDeal_user_info(Deal_user_infoModel deal_user_info) {
		this.deal_user_info = deal_user_info;
	}

	public void setPage(PageModel page) {
		this.page = page;
	}

	public void setPerson(String person) {
		this.person = person;
	}

	public void setSupport_list(List<Support_List> support_list) {
		this.support_list = support_list;
	}

}
