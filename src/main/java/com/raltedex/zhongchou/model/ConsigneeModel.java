/*
 * Serializable bean for one address: id, recipient, mobile, province, city, street address and
 * postcode. All are strings with plain accessors, so an Intent can carry the whole address.
 */
package com.raltedex.zhongchou.model;

import java.io.Serializable;

/**
 * One delivery address of the user (consignee_list). Passed between screens in an Intent.
 */
public class ConsigneeModel implements Serializable {

	/**
	 * Keeps serialized copies readable across compatible field changes.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	private String consignee;
	/**
	 * A string, so the number keeps exactly the form it was given in.
	 */
	private String mobile;
	private String province;
	private String city;
	private String address;
	/**
	 * A string, so leading zeros of the postcode are kept.
	 */
	private String zip;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getConsignee() {
		return consignee;
	}

	public void setConsignee(String consignee) {
		this.consignee = consignee;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getZip() {
		return zip;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}
}
