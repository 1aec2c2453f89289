/*
 * Response model that carries an info message and an is_bank int flag.
 */
package com.raltedex.zhongchou.model.act;

/**   
* 类名：Uc_Account_Submitrefund_ActModel
* 描述：活动返回结果
*/
public class Uc_Account_Submitrefund_ActModel extends BaseModel
{

	/**
	 * getInfo and setInfo override BaseModel's versions, so both read and write the info field
	 * declared below in this class.
	 */
	@Override
	public String getInfo()
	{
		return info;
	}

	@Override
	public void setInfo(String info)
	{
		this.info = info;
	}

	private String info = null;

	private int is_bank;

	public int getIs_bank()
	{
		return is_bank;
	}

	public void setIs_bank(int is_bank)
	{
		this.is_bank = is_bank;
	}

}
