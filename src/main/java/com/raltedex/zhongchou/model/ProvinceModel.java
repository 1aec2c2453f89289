/*
 * Plain data holder for one province: its name and the list of CityModel entries under it, nested
 * in Region_ListModel's child list.
 */
package com.raltedex.zhongchou.model;

import java.util.List;

/**
 * One province of the region configuration, with its cities.
 */
public class ProvinceModel {

	private String name;
	private List<CityModel> child;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<CityModel> getChild() {
		return child;
	}

	public void setChild(List<CityModel> child) {
		this.child = child;
	}
}
