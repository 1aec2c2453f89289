/*
 * Gathers many separate values in one object: advertisement and two deal lists, contact strings,
 * three groups of app key, secret and api strings, site text and three integer values. Each
 * accessor only stores or returns its field, so the object adds no defaults and does no parsing.
 * Numeric-looking values such as virtual_money stay strings, and absent values remain null or 0.
 */
package com.raltedex.zhongchou.model.act;

import com.raltedex.zhongchou.model.Adv_listModel;
import com.raltedex.zhongchou.model.Deal_listModel;

import java.util.List;

public class InitActModel extends BaseModel {

	/**
	 * The order of elements is whatever the list passed to the setter holds.
	 */
	private List<Adv_listModel> adv_list;
	private String index_cates_url;
	/**
	 * Two lists of the same element type held as separate references, so one deal may appear in
	 * both; the class does not remove duplicates.
	 */
	private List<Deal_listModel> deal_hot_list;
	private List<Deal_listModel> deal_new_list;
	/**
	 * kf_phone and kf_email are plain strings with no format check.
	 */
	private String kf_phone;
	private String kf_email;
	/**
	 * about_info and reply_email are stored as given, with no trimming or checks.
	 */
	private String about_info;
	/**
	 * Three groups of key, secret and api strings follow, prefixed qq_, sina_ and wx_, and the
	 * sina_ group also has sina_bind_url. Every value passes through untouched.
	 */
	private String qq_app_key;
	private String qq_app_secret;
	private String qq_app_api;
	private String sina_app_key;
	private String sina_app_secret;
	private String sina_app_api;
	private String sina_bind_url;
	private String wx_app_key;
	private String wx_app_secret;
	private String wx_app_api;
	/**
	 * program_title and site_domain are free text; nothing here joins site_domain into other URLs
	 * such as terms_url.
	 */
	private String program_title;
	private String site_domain;
	/** The name the app shows for equity crowdfunding. */
	private String gq_name;

	/**
	 * Kept as a string, so any ordering needs the caller to parse it first, since plain string
	 * comparison would place "10" before "9".
	 */
	private String version;
	/**
	 * The three virtual_ values are strings, not numbers. Converting them to amounts is left to
	 * the caller, and null means never set.
	 */
	private String virtual_person;
	private String virtual_money;
	private String virtual_effect;
	private String reply_email;
	private String terms_url;
	/**
	 * user_verify, sys_invest_status and score_trade_number are ints that read 0 when never set,
	 * so a stored 0 cannot be told apart from a missing value.
	 */
	private int user_verify;
	private int sys_invest_status;
	private int score_trade_number;

	public String getAbout_info() {
		return about_info;
	}

	public List<Adv_listModel> getAdv_list() {
		return adv_list;
	}

	public List<Deal_listModel> getDeal_hot_list() {
		return deal_hot_list;
	}

	public List<Deal_listModel> getDeal_new_list() {
		return deal_new_list;
	}

	public String getGq_name() {
		return gq_name;
	}

	public String getIndex_cates_url() {
		return index_cates_url;
	}

	public String getKf_email() {
		return kf_email;
	}

	public String getKf_phone() {
		return kf_phone;
	}

	public String getProgram_title() {
		return program_title;
	}

	public String getQq_app_api() {
		return qq_app_api;
	}

	public String getQq_app_key() {
		return qq_app_key;
	}

	public String getQq_app_secret() {
		return qq_app_secret;
	}

	public String getReply_email() {
		return reply_email;
	}

	public int getScore_trade_number() {
		return score_trade_number;
	}

	public String getSina_app_api() {
		return sina_app_api;
	}

	public String getSina_app_key() {
		return sina_app_key;
	}

	public String getSina_app_secret() {
		return sina_app_secret;
	}

	public String getSina_bind_url() {
		return sina_bind_url;
	}

	public String getSite_domain() {
		return site_domain;
	}

	public int getSys_invest_status() {
		return sys_invest_status;
	}

	public String getTerms_url() {
		return terms_url;
	}

	public int getUser_verify() {
		return user_verify;
	}

	public String getVersion() {
		return version;
	}

	public String getVirtual_effect() {
		return virtual_effect;
	}

	public String getVirtual_money() {
		return virtual_money;
	}

	public String getVirtual_person() {
		return virtual_person;
	}

	public String getWx_app_api() {
		return wx_app_api;
	}

	public String getWx_app_key() {
		return wx_app_key;
	}

	public String getWx_app_secret() {
		return wx_app_secret;
	}

	public void setAbout_info(String about_info) {
		this.about_info = about_info;
	}

	public void setAdv_list(List<Adv_listModel> adv_list) {
		this.adv_list = adv_list;
	}

	public void setDeal_hot_list(List<Deal_listModel> deal_hot_list) {
		this.deal_hot_list = deal_hot_list;
	}

	public void setDeal_new_list(List<Deal_listModel> deal_new_list) {
		this.deal_new_list = deal_new_list;
	}

	public void setGq_name(String gq_name) {
		this.gq_name = gq_name;
	}

	public void setIndex_cates_url(String index_cates_url) {
		this.index_cates_url = index_cates_url;
	}

	public void setKf_email(String kf_email) {
		this.kf_email = kf_email;
	}

	public void setKf_phone(String kf_phone) {
		this.kf_phone = kf_phone;
	}

	public void setProgram_title(String program_title) {
		this.program_title = program_title;
	}

	public void setQq_app_api(String qq_app_api) {
		this.qq_app_api = qq_app_api;
	}

	public void setQq_app_key(String qq_app_key) {
		this.qq_app_key = qq_app_key;
	}

	public void setQq_app_secret(String qq_app_secret) {
		this.qq_app_secret = qq_app_secret;
	}

	public void setReply_email(String reply_email) {
		this.reply_email = reply_email;
	}

	public void setScore_trade_number(int score_trade_number) {
		this.score_trade_number = score_trade_number;
	}

	public void setSina_app_api(String sina_app_api) {
		this.sina_app_api = sina_app_api;
	}

	public void setSina_app_key(String sina_app_key) {
		this.sina_app_key = sina_app_key;
	}

	public void setSina_app_secret(String sina_app_secret) {
		this.sina_app_secret = sina_app_secret;
	}

	public void setSina_bind_url(String sina_bind_url) {
		this.sina_bind_url = sina_bind_url;
	}

	public void setSite_domain(String site_domain) {
		this.site_domain = site_domain;
	}

	public void setSys_invest_status(int sys_invest_status) {
		this.sys_invest_status = sys_invest_status;
	}

	public void setTerms_url(String terms_url) {
		this.terms_url = terms_url;
	}

	public void setUser_verify(int user_verify) {
		this.user_verify = user_verify;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setVirtual_effect(String virtual_effect) {
		this.virtual_effect = virtual_effect;
	}

	public void setVirtual_money(String virtual_money) {
		this.virtual_money = virtual_money;
	}

	public void setVirtual_person(String virtual_person) {
		this.virtual_person = virtual_person;
	}

	public void setWx_app_api(String wx_app_api) {
		this.wx_app_api = wx_app_api;
	}

	public void setWx_app_key(String wx_app_key) {
		this.wx_app_key = wx_app_key;
	}

	public void setWx_app_secret(String wx_app_secret) {
		this.wx_app_secret = wx_app_secret;
	}

}
