/*
 * String id and name of one bank, with plain accessors and no checks on either value.
 */
package com.raltedex.zhongchou.model;

/**
 * One bank a card can be added for (bank_list of the add-bank answer).
 */
public class ItemBankList {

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
