/*
 * Holds the list of payment options, a dp_url string and an is_view_tg flag. The fields start as
 * null or 0 until they are set.
 */
package com.raltedex.zhongchou.model.act;

import com.raltedex.zhongchou.model.Uc_Incharge_ListModel;

import java.io.Serializable;
import java.util.List;

/**   
* 类名：Uc_InchargeActModel
* 描述：活动返回结果
*/
public class Uc_InchargeActModel extends BaseModel implements Serializable
{
	/**
	 * The class is Serializable, so Java serialization writes this list along with the object. The
	 * list and every Uc_Incharge_ListModel in it must therefore be serializable as well.
	 */
	private List<Uc_Incharge_ListModel> payment_list;
	private String dp_url;
	private int is_view_tg;

	public String getDp_url()
	{
		return dp_url;
	}

	public int getIs_view_tg()
	{
		return is_view_tg;
	}

	public List<Uc_Incharge_ListModel> getPayment_list()
	{
		return payment_list;
	}

	public void setDp_url(String dp_url)
	{
		this.dp_url = dp_url;
	}

	public void setIs_view_tg(int is_view_tg)
	{
		this.is_view_tg = is_view_tg;
	}

	public void setPayment_list(List<Uc_Incharge_ListModel> payment_list)
	{
		this.payment_list = payment_list;
	}

}
