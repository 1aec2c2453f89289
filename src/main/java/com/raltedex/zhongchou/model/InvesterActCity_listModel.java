/*
 * Holds a single province name with plain accessors; no city level is stored.
 */
package com.raltedex.zhongchou.model;

/**
 * One province of the investor list answer (city_list), used as a location filter.
 */
public class InvesterActCity_listModel {

	private String province;

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}
}
