/*
 * Serializable holder for a single state name, with a getter and setter and no other fields or
 * logic.
 */
package com.raltedex.zhongchou.model;

import java.io.Serializable;

/**
 * One project state filter (state_list of the filter and deals answers).
 */
public class State_ListModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
