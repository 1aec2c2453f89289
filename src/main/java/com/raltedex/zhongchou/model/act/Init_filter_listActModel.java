/*
 * Holds the option lists for filtering: categories in two forms, states in two forms, two location
 * lists and article categories. Each list is independent: nothing here checks that cate_list and
 * cate_list_all agree, or that the two state lists cover the same items. Getters return the stored
 * list itself, so a caller that modifies it changes what later callers see.
 */
package com.raltedex.zhongchou.model.act;

import com.raltedex.zhongchou.model.ArticleListActCates_listModel;
import com.raltedex.zhongchou.model.CateListAll;
import com.raltedex.zhongchou.model.Cate_ListModel;
import com.raltedex.zhongchou.model.EquityStateListModel;
import com.raltedex.zhongchou.model.LocationModel;
import com.raltedex.zhongchou.model.State_ListModel;

import java.util.List;

public class Init_filter_listActModel extends BaseModel {
		
	
	private List<Cate_ListModel> cate_list;
	private List<State_ListModel> state_list;
	private List<EquityStateListModel> equity_state_list;
	/**
	 * Both location lists use LocationModel as their element type and are told apart only by the
	 * _0 and _1 suffix, so the compiler would not catch a swap of their setters.
	 */
	private List<LocationModel> location_list_1;
	private List<LocationModel> location_list_0;
	private List<CateListAll> cate_list_all;
	private List<ArticleListActCates_listModel> article_cates_list;
	
	
	public List<ArticleListActCates_listModel> getArticle_cates_list() {
		return article_cates_list;
	}

	public List<Cate_ListModel> getCate_list() {
		return cate_list;
	}

	public List<CateListAll> getCate_list_all() {
		return cate_list_all;
	}

	public List<EquityStateListModel> getEquity_state_list() {
		return equity_state_list;
	}

	public List<LocationModel> getLocation_list_0() {
		return location_list_0;
	}

	public List<LocationModel> getLocation_list_1() {
		return location_list_1;
	}

	public List<State_ListModel> getState_list() {
		return state_list;
	}

	public void setArticle_cates_list(List<ArticleListActCates_listModel> article_cates_list) {
		this.article_cates_list = article_cates_list;
	}

	public void setCate_list(List<Cate_ListModel> cate_list) {
		this.cate_list = cate_list;
	}

	public void setCate_list_all(List<CateListAll> cate_list_all) {
		this.cate_list_all = cate_list_all;
	}

	public void setEquity_state_list(List<EquityStateListModel> equity_state_list) {
		this.equity_state_list = equity_state_list;
	}

	public void setLocation_list_0(List<LocationModel> location_list_0) {
		this.location_list_0 = location_list_0;
	}

	public void setLocation_list_1(List<LocationModel> location_list_1) {
		this.location_list_1 = location_list_1;
	}

	public void setState_list(List<State_ListModel> state_list) {
		this.state_list = state_list;
	}

}
