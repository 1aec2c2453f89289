/*
 * Serializable pair of category id and name with plain accessors, so it can be passed in an Intent
 * or Bundle.
 */
package com.raltedex.zhongchou.model;

import java.io.Serializable;

/**
 * One project category (cate_list of the filter, deals and user-centre answers).
 */
public class Cate_ListModel implements Serializable {

	/**
	 * A fixed id keeps earlier serialized copies readable after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
