/*
 * Holds one list of Region_ListModel entries on top of BaseModel, stored and returned as the same
 * reference.
 */
package com.raltedex.zhongchou.model.act;

import com.raltedex.zhongchou.model.Region_ListModel;

import java.util.List;

public class Region_confActModel extends BaseModel
{
	private List<Region_ListModel> region_list;

	public List<Region_ListModel> getRegion_list()
	{
		return region_list;
	}

	public void setRegion_list(List<Region_ListModel> region_list)
	{
		this.region_list = region_list;
	}

	
}
