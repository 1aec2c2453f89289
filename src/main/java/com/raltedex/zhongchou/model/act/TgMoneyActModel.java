/*
 * Holds one ips_money value on top of BaseModel, kept as a String and null until set.
 */
package com.raltedex.zhongchou.model.act;

public class TgMoneyActModel extends BaseModel
{
	private String ips_money;

	public String getIps_money()
	{
		return ips_money;
	}

	public void setIps_money(String ips_money)
	{
		this.ips_money = ips_money;
	}
	

}
