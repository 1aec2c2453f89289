/*
 * Describes one entry in an investor's list of projects as a serializable bean. It holds project
 * text, times, amounts and status fields, plus several leader-related fields. Each entry nests one
 * InvestorOrderInfo in order_info and a list of CatesModel in cates, and both are reached only
 * through their getters and setters. Nothing here fills in or derives any field: the int fields
 * default to 0 and the others to null until a setter runs.
 */
package com.raltedex.zhongchou.model;

import java.io.Serializable;
import java.util.List;

/**
 * 跟投（此人）--投过的项目列表
 *
 *
 */
public class InvestorListModel implements Serializable {

	private String id;// 我的立项id
	private String create_time;// 时间
	private String deal_name;// 项目名称
	private String deal_image;// 头像 deal_image
	private String investor_money_status_info;// 这是进行中的，已结束的是“1. 已退款”

	/**
	 * Begin, end and pay-end times are plain strings. Nothing here parses them or checks that
	 * begin comes before end.
	 */
	private String begin_time;
	private String end_time;
	private String pay_end_time;
	private String investment_reason;
	private String introduce;
	private String deal_id;
	/**
	 * The value is held as a String, like the amount fields, so any arithmetic needs parsing by
	 * the caller.
	 */
	private String stock_value;
	private String funding_to_help;

	// 领投
	private String money;
	/**
	 * Flag-like fields such as is_partner, status and send_type are text, so callers compare them
	 * as strings and must allow for null.
	 */
	private String is_partner;
	private String status;
	private String user_id;
	private String send_type;
	private String user_idleader_help;
	private String type;
	private String leader_for_project;
	private String leader_for_team;
	private String leader_moban;
	private String detailed_information;
	/**
	 * Serializing an entry also writes this list and order_info. InvestorOrderInfo is
	 * Serializable, but the list object and each of its elements must be serializable too, or
	 * writeObject throws NotSerializableException.
	 */
	private List<CatesModel> cates;

	/**
	 * This numeric status is kept separate from investor_money_status_info. Setting one does not
	 * update the other, so callers must set both.
	 */
	private int investor_money_status;

	/**
	 * The field stays null until setOrder_info is called, so callers that read nested fields must
	 * check for null first.
	 */
	private InvestorOrderInfo order_info;

	/**
	 * This int flag defaults to 0 when never set.
	 */
	private int is_view_button;

	public String getBegin_time() {
		return begin_time;
	}

	/**
	 * Returns the stored list itself, not a copy, so changes made through it show up in this
	 * entry.
	 */
	public List<CatesModel> getCates() {
		return cates;
	}

	public String getCreate_time() {
		return create_time;
	}

	public String getDeal_id() {
		return deal_id;
	}

	public String getDeal_image() {
		return deal_image;
	}

	public String getDeal_name() {
		return deal_name;
	}

	public String getDetailed_information() {
		return detailed_information;
	}

	public String getEnd_time() {
		return end_time;
	}

	public String getFunding_to_help() {
		return funding_to_help;
	}

	public String getId() {
		return id;
	}

	public String getIntroduce() {
		return introduce;
	}

	public String getInvestment_reason() {
		return investment_reason;
	}

	public int getInvestor_money_status() {
		return investor_money_status;
	}

	public String getInvestor_money_status_info() {
		return investor_money_status_info;
	}

	public String getIs_partner() {
		return is_partner;
	}

	public int getIs_view_button() {
		return is_view_button;
	}

	public String getLeader_for_project() {
		return leader_for_project;
	}

	public String getLeader_for_team() {
		return leader_for_team;
	}

	public String getLeader_moban() {
		return leader_moban;
	}

	public String getMoney() {
		return money;
	}

	/**
	 * Returns the nested object itself, so changing its fields changes this entry.
	 */
	public InvestorOrderInfo getOrder_info() {
		return order_info;
	}

	public String getPay_end_time() {
		return pay_end_time;
	}

	public String getSend_type() {
		return send_type;
	}

	public String getStatus() {
		return status;
	}

	public String getStock_value() {
		return stock_value;
	}

	public String getType() {
		return type;
	}

	public String getUser_id() {
		return user_id;
	}

	public String getUser_idleader_help() {
		return user_idleader_help;
	}

	public void setBegin_time(String begin_time) {
		this.begin_time = begin_time;
	}

	/**
	 * Keeps the caller's list reference, so later changes to that list are visible here.
	 */
	public void setCates(List<CatesModel> cates) {
		this.cates = cates;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public void setDeal_id(String deal_id) {
		this.deal_id = deal_id;
	}

	public void setDeal_image(String deal_image) {
		this.deal_image = deal_image;
	}

	public void setDeal_name(String deal_name) {
		this.deal_name = deal_name;
	}

	public void setDetailed_information(String detailed_information) {
		this.detailed_information = detailed_information;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public void setFunding_to_help(String funding_to_help) {
		this.funding_to_help = funding_to_help;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}

	public void setInvestment_reason(String investment_reason) {
		this.investment_reason = investment_reason;
	}

	public void setInvestor_money_status(int investor_money_status) {
		this.investor_money_status = investor_money_status;
	}

	public void setInvestor_money_status_info(String investor_money_status_info) {
		this.investor_money_status_info = investor_money_status_info;
	}

	public void setIs_partner(String is_partner) {
		this.is_partner = is_partner;
	}

	public void setIs_view_button(int is_view_button) {
		this.is_view_button = is_view_button;
	}

	public void setLeader_for_project(String leader_for_project) {
		this.leader_for_project = leader_for_project;
	}

	public void setLeader_for_team(String leader_for_team) {
		this.leader_for_team = leader_for_team;
	}

	public void setLeader_moban(String leader_moban) {
		this.leader_moban = leader_moban;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	/**
	 * Keeps the given reference, and passing null removes the nested order.
	 */
	public void setOrder_info(InvestorOrderInfo order_info) {
		this.order_info = order_info;
	}

	public void setPay_end_time(String pay_end_time) {
		this.pay_end_time = pay_end_time;
	}

	public void setSend_type(String send_type) {
		this.send_type = send_type;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setStock_value(String stock_value) {
		this.stock_value = stock_value;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	/**
	 * The value is stored as given, with no check.
	 */
	public void setUser_idleader_help(String user_idleader_help) {
		this.user_idleader_help = user_idleader_help;
	}

}
