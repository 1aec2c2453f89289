/*
 * Adds two string fields to the BaseModel envelope. pay_type is a string, so its codes are the
 * strings "1" and "2" rather than numbers, and pay_wap is only of use when pay_type is "1".
 */
package com.raltedex.zhongchou.model.act;

/**
 * Answer of a recharge order: pay_type "1" opens pay_wap (the payment page), "2" needs no page.
 */
public class Uc_Save_InchargeActModel extends BaseModel {

	private static final long serialVersionUID = 1L;

	private String pay_type;
	private String pay_wap;

	public String getPay_type() {
		return pay_type;
	}

	public void setPay_type(String pay_type) {
		this.pay_type = pay_type;
	}

	public String getPay_wap() {
		return pay_wap;
	}

	public void setPay_wap(String pay_wap) {
		this.pay_wap = pay_wap;
	}
}
