/*
 * Carries one Deal_listModel plus access data, a focus flag and two share links, and every
 * accessor is a direct field read or write.
 */
package com.raltedex.zhongchou.model.act;

import com.raltedex.zhongchou.model.Deal_listModel;

public class DealDetailActModel extends BaseModel {

	private Deal_listModel deal_list;
	/**
	 * An integer code paired with access_info; no range is checked here, and it reads 0 until set.
	 */
	private int access;
	private String access_info;
	/**
	 * An integer rather than a boolean, so callers compare numeric values; it is 0 until set.
	 */
	private int is_focus;
	private String share_url;
	private String wx_share_url;

	public int getAccess() {
		return access;
	}

	public String getAccess_info() {
		return access_info;
	}

	public Deal_listModel getDeal_list() {
		return deal_list;
	}

	public int getIs_focus() {
		return is_focus;
	}

	public String getShare_url() {
		return share_url;
	}

	public String getWx_share_url() {
		return wx_share_url;
	}

	public void setAccess(int access) {
		this.access = access;
	}

	public void setAccess_info(String access_info) {
		this.access_info = access_info;
	}

	public void setDeal_list(Deal_listModel deal_list) {
		this.deal_list = deal_list;
	}

	public void setIs_focus(int is_focus) {
		this.is_focus = is_focus;
	}

	public void setShare_url(String share_url) {
		this.share_url = share_url;
	}

	public void setWx_share_url(String wx_share_url) {
		this.wx_share_url = wx_share_url;
	}

}
