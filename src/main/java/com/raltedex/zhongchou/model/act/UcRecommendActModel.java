/*
 * Holds a PageModel and a list of UcRecommendActRecommend_infoModel entries on top of BaseModel,
 * plus accessors for an info field.
 */
package com.raltedex.zhongchou.model.act;

import com.raltedex.zhongchou.model.PageModel;
import com.raltedex.zhongchou.model.UcRecommendActRecommend_infoModel;

import java.util.List;

public class UcRecommendActModel extends BaseModel
{
	private PageModel page;
	private List<UcRecommendActRecommend_infoModel> recommend_info;
	/**
	 * info is not declared in this class, so it is a field inherited from BaseModel that this
	 * getter and setInfo read and write.
	 */
	public String getInfo()
	{
		return info;
	}
	public PageModel getPage()
	{
		return page;
	}
	public List<UcRecommendActRecommend_infoModel> getRecommend_info()
	{
		return recommend_info;
	}
	public void setInfo(String info)
	{
		this.info = info;
	}
	public void setPage(PageModel page)
	{
		this.page = page;
	}
	public void setRecommend_info(
			List<UcRecommendActRecommend_infoModel> recommend_info)
	{
		this.recommend_info = recommend_info;
	}
	

}
