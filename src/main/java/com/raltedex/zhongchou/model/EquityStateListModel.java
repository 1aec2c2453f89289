/*
 * Label and integer state of one filter through plain accessors; a state that was never set reads
 * 0.
 */
package com.raltedex.zhongchou.model;

/**
 * One state filter of equity projects (equity_state_list): its label and the state value sent
 * with a search.
 */
public class EquityStateListModel {

	private String name;
	private int state;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}
}
