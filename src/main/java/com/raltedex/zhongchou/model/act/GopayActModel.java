package com.raltedex.zhongchou.model.act;

import com.raltedex.zhongchou.model.OrderInfoModel;

import java.io.Serializable;

/**
 * Payment order response; being Serializable, order_info must be serializable too for the whole
 * object to be written.
 */
public class GopayActModel extends BaseModel implements Serializable
{
	private String order_id;
	private OrderInfoModel order_info;

	public String getOrder_id()
	{
		return order_id;
	}

	public OrderInfoModel getOrder_info()
	{
		return order_info;
	}

	public void setOrder_id(String order_id)
	{
		this.order_id = order_id;
	}

	public void setOrder_info(OrderInfoModel order_info)
	{
		this.order_info = order_info;
	}

}
