/*
 * Integer id and label of one filter entry, filled through setters; an id that was never set reads
 * 0.
 */
package com.raltedex.zhongchou.model;

/**
 * One investor-type filter of the investor list; built by the screen, id is sent as is_investor.
 */
public class InvesterActStatusModel {

	private int id;
	private String name;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
