/*
 * Plain data holder for one payment method's id and display name, each with a getter and setter
 * and no logic.
 */
package com.raltedex.zhongchou.model;

/**
 * One payment method of the cart answer (payment_list); the id is sent back as payment.
 */
public class PayMentModel {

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
