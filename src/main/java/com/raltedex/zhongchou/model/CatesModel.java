/*
 * Serializable holder of a single string field, sort, with a plain getter and setter.
 */
package com.raltedex.zhongchou.model;

import java.io.Serializable;

/**
 * One category of a lead investor (InvestorListModel.cates); sort holds the category id.
 */
public class CatesModel implements Serializable {

	/**
	 * Fixed so that serialized copies stay readable.
	 */
	private static final long serialVersionUID = 1L;

	private String sort;

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}
}
