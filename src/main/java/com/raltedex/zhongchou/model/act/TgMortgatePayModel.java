/*
 * Adds only dp_url to the BaseModel envelope: the address of the trustee page where the deposit
 * payment is made.
 */
package com.raltedex.zhongchou.model.act;

/**
 * Answer of the third-party (trustee) deposit payment: dp_url is the page that takes the payment.
 */
public class TgMortgatePayModel extends BaseModel {

	private static final long serialVersionUID = 1L;

	private String dp_url;

	public String getDp_url() {
		return dp_url;
	}

	public void setDp_url(String dp_url) {
		this.dp_url = dp_url;
	}
}
