/*
 * Holds an account URL and two integer status codes, and each setter stores its value as given.
 */
package com.raltedex.zhongchou.model.act;

public class CheckAddActModel extends BaseModel
{
	private String acct_url;

	private int status;

	private int user_investor_status;

	public String getAcct_url()
	{
		return acct_url;
	}

	/**
	 * Overriding keeps status in this class's own field, so calls made through a BaseModel
	 * reference also read and write it here.
	 */
	@Override
	public int getStatus()
	{
		return status;
	}

	public int getUser_investor_status()
	{
		return user_investor_status;
	}

	public void setAcct_url(String acct_url)
	{
		this.acct_url = acct_url;
	}

	@Override
	public void setStatus(int status)
	{
		this.status = status;
	}

	public void setUser_investor_status(int user_investor_status)
	{
		this.user_investor_status = user_investor_status;
	}

}
