/*
 * Top of the region tree: its child list holds ProvinceModel entries, and each of those holds its
 * CityModel entries.
 */
package com.raltedex.zhongchou.model;

import java.util.List;

/**
 * One entry of the region configuration (region_list); its children are the provinces.
 */
public class Region_ListModel {

	private List<ProvinceModel> child;

	public List<ProvinceModel> getChild() {
		return child;
	}

	public void setChild(List<ProvinceModel> child) {
		this.child = child;
	}
}
