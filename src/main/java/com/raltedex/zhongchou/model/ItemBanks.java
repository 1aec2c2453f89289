/*
 * Holds one bank card entry for a user, together with a selection flag. The card fields (bank id
 * and name, bankcard, four region levels, bankzone, real_name, icon) are plain strings that are
 * set and read one by one. isSelect is local state that no other field depends on.
 */
package com.raltedex.zhongchou.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the fields changes the derived one and breaks
 * loading of instances serialized earlier.
 */
public class ItemBanks implements Serializable {

	private String id;
	private String bank_id;
	private String user_id;
	private String bank_name;
	private String bankcard;
	private String region_lv1;
	private String region_lv2;
	private String region_lv3;
	private String region_lv4;
	private String bankzone;
	private String real_name;
	private String icon;

	/**
	 * This flag starts false for each new instance. Under JavaBeans naming, the
	 * isSelect()/setSelect pair exposes it as the property select.
	 */
	private boolean isSelect = false;

	public String getBank_id() {
		return bank_id;
	}

	public String getBank_name() {
		return bank_name;
	}

	public String getBankcard() {
		return bankcard;
	}

	public String getBankzone() {
		return bankzone;
	}

	public String getIcon() {
		return icon;
	}

	public String getId() {
		return id;
	}

	public String getReal_name() {
		return real_name;
	}

	public String getRegion_lv1() {
		return region_lv1;
	}

	public String getRegion_lv2() {
		return region_lv2;
	}

	public String getRegion_lv3() {
		return region_lv3;
	}

	public String getRegion_lv4() {
		return region_lv4;
	}

	public String getUser_id() {
		return user_id;
	}

	public boolean isSelect() {
		return isSelect;
	}

	public void setBank_id(String bank_id) {
		this.bank_id = bank_id;
	}

	public void setBank_name(String bank_name) {
		this.bank_name = bank_name;
	}

	public void setBankcard(String bankcard) {
		this.bankcard = bankcard;
	}

	public void setBankzone(String bankzone) {
		this.bankzone = bankzone;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setReal_name(String real_name) {
		this.real_name = real_name;
	}

	public void setRegion_lv1(String region_lv1) {
		this.region_lv1 = region_lv1;
	}

	public void setRegion_lv2(String region_lv2) {
		this.region_lv2 = region_lv2;
	}

	public void setRegion_lv3(String region_lv3) {
		this.region_lv3 = region_lv3;
	}

	public void setRegion_lv4(String region_lv4) {
		this.region_lv4 = region_lv4;
	}

	/**
	 * Stores the flag as given. Selecting one entry does not clear the others, so if only one
	 * entry may be selected, the caller must enforce that.
	 */
	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

}
