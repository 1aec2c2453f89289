/*
 * Holds only a location name, set and read through plain accessors.
 */
package com.raltedex.zhongchou.model;

/**
 * One location filter (location_list_0 / location_list_1 of the filter list).
 */
public class LocationModel {

	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
