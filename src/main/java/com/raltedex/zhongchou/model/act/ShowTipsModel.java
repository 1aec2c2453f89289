/*
 * Keeps four boolean flags, one per screen named in its members, with is-style getters and
 * set-style setters; it stands alone rather than extending BaseModel.
 */
package com.raltedex.zhongchou.model.act;

public class ShowTipsModel
{
	/**
	 * The fields are protected, so subclasses and classes in this package can read or write them
	 * directly without the accessors; all start false.
	 */
	protected boolean isFirstHomeFragment;
	protected boolean isFirstUcAccountFocusListActivity;
	protected boolean isFirstUcAccountListActivity;
	protected boolean isFirstUcRecommendActivity;
	public boolean isFirstHomeFragment()
	{
		return isFirstHomeFragment;
	}
	public boolean isFirstUcAccountFocusListActivity()
	{
		return isFirstUcAccountFocusListActivity;
	}
	public boolean isFirstUcAccountListActivity()
	{
		return isFirstUcAccountListActivity;
	}
	public boolean isFirstUcRecommendActivity()
	{
		return isFirstUcRecommendActivity;
	}
	/**
	 * Setter names drop the field's is prefix, so setFirstHomeFragment writes isFirstHomeFragment.
	 */
	public void setFirstHomeFragment(boolean isFirstHomeFragment)
	{
		this.isFirstHomeFragment = isFirstHomeFragment;
	}
	public void setFirstUcAccountFocusListActivity(
			boolean isFirstUcAccountFocusListActivity)
	{
		this.isFirstUcAccountFocusListActivity = isFirstUcAccountFocusListActivity;
	}
	public void setFirstUcAccountListActivity(boolean isFirstUcAccountListActivity)
	{
		this.isFirstUcAccountListActivity = isFirstUcAccountListActivity;
	}
	public void setFirstUcRecommendActivity(boolean isFirstUcRecommendActivity)
	{
		this.isFirstUcRecommendActivity = isFirstUcRecommendActivity;
	}
	
	
}
