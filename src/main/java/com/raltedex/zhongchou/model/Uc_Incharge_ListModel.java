/*
 * Serializable holder of one recharge method's id, name, class_name, logo and description as the
 * answer gives them, plus a select flag that only the screen sets.
 */
package com.raltedex.zhongchou.model;

import java.io.Serializable;

/**
 * One online recharge method (payment_list of the recharge answer). select is not part of the
 * answer: it marks the method picked on screen.
 */
public class Uc_Incharge_ListModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String name;
	private String class_name;
	private String logo;
	private String description;
	/**
	 * Defaults to false, so a freshly parsed list has no method picked until the screen calls
	 * setSelect on one of its entries.
	 */
	private boolean select;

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

	public String getClass_name() {
		return class_name;
	}

	public void setClass_name(String class_name) {
		this.class_name = class_name;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}
}
