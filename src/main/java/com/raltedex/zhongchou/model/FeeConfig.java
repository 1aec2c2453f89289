/*
 * Holds one fee rule: a fee amount with its display text, a type string, a price range from
 * min_price to max_price, and a vip_id. It is Serializable with no declared serialVersionUID, so
 * the version is computed from the class shape, and changing its fields stops previously written
 * instances from being restored.
 */
package com.raltedex.zhongchou.model;

import java.io.Serializable;

public class FeeConfig implements Serializable {

	private double fee;
	private String fee_format;
	private String fee_type;
	private int id;
	/**
	 * Nothing here checks that min_price does not exceed max_price.
	 */
	private double max_price;
	private double min_price;
	private String name;
	private String vip_id;

	public double getFee() {
		return fee;
	}

	public String getFee_format() {
		return fee_format;
	}

	public String getFee_type() {
		return fee_type;
	}

	public int getId() {
		return id;
	}

	public double getMax_price() {
		return max_price;
	}

	public double getMin_price() {
		return min_price;
	}

	public String getName() {
		return name;
	}

	public String getVip_id() {
		return vip_id;
	}

	public void setFee(double fee) {
		this.fee = fee;
	}

	public void setFee_format(String fee_format) {
		this.fee_format = fee_format;
	}

	public void setFee_type(String fee_type) {
		this.fee_type = fee_type;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setMax_price(double max_price) {
		this.max_price = max_price;
	}

	public void setMin_price(double min_price) {
		this.min_price = min_price;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setVip_id(String vip_id) {
		this.vip_id = vip_id;
	}

}
