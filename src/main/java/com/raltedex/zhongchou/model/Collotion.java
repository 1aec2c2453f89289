/*
 * String id and display name of one payment channel, each with plain accessors; neither is
 * checked.
 */
package com.raltedex.zhongchou.model;

/**
 * One trustee payment channel of the cart answer (collotion); the id is sent back as payment.
 */
public class Collotion {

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
