/*
 * Bundles, on top of BaseModel, a deal's info, a leader's info, a list of enquiry entries, an info
 * string and a PageModel, each stored by reference and returned unchanged through plain accessors.
 */
package com.raltedex.zhongchou.model.act;

import com.raltedex.zhongchou.model.DealInfoModel;
import com.raltedex.zhongchou.model.LeaderInfoModel;
import com.raltedex.zhongchou.model.PageModel;
import com.raltedex.zhongchou.model.ProjectFollowActEnquiry_info_listModel;

import java.util.List;

public class ProjectFollowActModel extends BaseModel
{
	private DealInfoModel deal_info;
	private List<ProjectFollowActEnquiry_info_listModel> enquiry_info_list;
	private String info;
	private LeaderInfoModel leader_info;
	/**
	 * page sits beside enquiry_info_list, but the two setters are independent, so nothing ties
	 * this PageModel to the list stored with it.
	 */
	private PageModel page;
	public DealInfoModel getDeal_info()
	{
		return deal_info;
	}
	public List<ProjectFollowActEnquiry_info_listModel> getEnquiry_info_list()
	{
		return enquiry_info_list;
	}
	public String getInfo()
	{
		return info;
	}
	public LeaderInfoModel getLeader_info()
	{
		return leader_info;
	}
	public PageModel getPage()
	{
		return page;
	}
	public void setDeal_info(DealInfoModel deal_info)
	{
		this.deal_info = deal_info;
	}
	/**
	 * Stores the given list as it is; null is accepted and later returned by the getter.
	 */
	public void setEnquiry_info_list(
			List<ProjectFollowActEnquiry_info_listModel> enquiry_info_list)
	{
		this.enquiry_info_list = enquiry_info_list;
	}
	public void setInfo(String info)
	{
		this.info = info;
	}
	public void setLeader_info(LeaderInfoModel leader_info)
	{
		this.leader_info = leader_info;
	}
	public void setPage(PageModel page)
	{
		this.page = page;
	}
	
}
