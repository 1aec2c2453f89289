/*
 * Describes one equity deal: an info object, a leader object, access data, a focus flag and a set
 * of link strings for the deal's sub-pages and sharing. The class does nothing beyond field
 * access. Every field starts null or 0 and can be filled by the setters in any order.
 */
package com.raltedex.zhongchou.model.act;

import com.raltedex.zhongchou.model.EquityDealInfoActModel;
import com.raltedex.zhongchou.model.EquityLeaderInfoActModel;

public class EquityDealActModel extends BaseModel
{

	private EquityDealInfoActModel deal_info;
	/**
	 * An integer access code that travels with the access_info text; nothing here validates either
	 * one.
	 */
	private int access;
	private String access_info;
	/**
	 * A numeric flag that stays 0 until set.
	 */
	private int is_focus;
	private EquityLeaderInfoActModel leader_info;
	/**
	 * The link fields from here to wx_share_url are raw strings: none is parsed or validated, and
	 * any may be null.
	 */
	private String share_url;
	private String teams_url;
	private String business_url;
	private String plans_url;
	private String history_url;
	private String biref_url;
	/**
	 * Kept separate from share_url and wx_share_url; the class stores all three without relating
	 * them.
	 */
	private String url;
	private String wx_share_url;

	public int getAccess()
	{
		return access;
	}

	public String getAccess_info()
	{
		return access_info;
	}

	public String getBiref_url()
	{
		return biref_url;
	}

	public String getBusiness_url()
	{
		return business_url;
	}

	public EquityDealInfoActModel getDeal_info()
	{
		return deal_info;
	}

	public String getHistory_url()
	{
		return history_url;
	}

	public int getIs_focus()
	{
		return is_focus;
	}

	public EquityLeaderInfoActModel getLeader_info()
	{
		return leader_info;
	}

	public String getPlans_url()
	{
		return plans_url;
	}

	public String getShare_url()
	{
		return share_url;
	}

	public String getTeams_url()
	{
		return teams_url;
	}

	public String getUrl()
	{
		return url;
	}

	public String getWx_share_url()
	{
		return wx_share_url;
	}

	public void setAccess(int access)
	{
		this.access = access;
	}

	public void setAccess_info(String access_info)
	{
		this.access_info = access_info;
	}

	public void setBiref_url(String biref_url)
	{
		this.biref_url = biref_url;
	}

	public void setBusiness_url(String business_url)
	{
		this.business_url = business_url;
	}

	public void setDeal_info(EquityDealInfoActModel deal_info)
	{
		this.deal_info = deal_info;
	}

	public void setHistory_url(String history_url)
	{
		this.history_url = history_url;
	}

	public void setIs_focus(int is_focus)
	{
		this.is_focus = is_focus;
	}

	public void setLeader_info(EquityLeaderInfoActModel leader_info)
	{
		this.leader_info = leader_info;
	}

	public void setPlans_url(String plans_url)
	{
		this.plans_url = plans_url;
	}

	public void setShare_url(String share_url)
	{
		this.share_url = share_url;
	}

	public void setTeams_url(String teams_url)
	{
		this.teams_url = teams_url;
	}

	public void setUrl(String url)
	{
		this.url = url;
	}

	public void setWx_share_url(String wx_share_url)
	{
		this.wx_share_url = wx_share_url;
	}

}
