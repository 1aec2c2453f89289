/*
 * Holds one pay_wap string on top of BaseModel, null until set.
 */
package com.raltedex.zhongchou.model.act;

public class RecordGoPayModel extends BaseModel
{
	private String pay_wap;

	public String getPay_wap()
	{
		return pay_wap;
	}

	public void setPay_wap(String pay_wap)
	{
		this.pay_wap = pay_wap;
	}
}
