/*
 * Category node holding an id, a name and a list of child Cate_ListModel entries, with accessors
 * that assign or return each field unchanged.
 */
package com.raltedex.zhongchou.model;

import java.util.List;

public class CateListAll
{
	private List<Cate_ListModel> child;
	private String id;
	private String name;

	public List<Cate_ListModel> getChild()
	{
		return child;
	}

	public String getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public void setChild(List<Cate_ListModel> child)
	{
		this.child = child;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public void setName(String name)
	{
		this.name = name;
	}

}
