/*
 * Holds a user's id, name, province, city, login time, intro and a list of Weibo_listModel
 * entries, all through plain getters and setters. Unlike Deal_listModel, it does not implement
 * Serializable.
 */
package com.raltedex.zhongchou.model;

import java.util.List;

public class Deal_user_infoModel {
	private String id;
	private String user_name;
	private String province;
	private String city;
	private List<Weibo_listModel> weibo_list;
	private String login_time;
	private String intro;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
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

	public List<Weibo_listModel> getWeibo_list() {
		return weibo_list;
	}

	/**
	 * Stores the given list reference itself, so later changes the caller makes to that list show
	 * through getWeibo_list.
	 */
	public void setWeibo_list(List<Weibo_listModel> weibo_list) {
		this.weibo_list = weibo_list;
	}

	public String getLogin_time() {
		return login_time;
	}

	public void setLogin_time(String login_time) {
		this.login_time = login_time;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

}
