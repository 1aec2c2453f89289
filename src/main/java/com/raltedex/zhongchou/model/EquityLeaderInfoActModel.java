/*
 * Holds one lead investor's record for a deal as plain fields, each with a getter and a setter,
 * filled by a caller and read back unchanged. Every field is a String except is_investor and
 * is_partner, which are ints, so ids, amounts and times all arrive as text. Unlike the list and
 * fee models beside it, the class is not Serializable, so standard Java serialization cannot write
 * it as it stands.
 */
package com.raltedex.zhongchou.model;

/**
 * 领投人
 * 
 */
public class EquityLeaderInfoActModel {
	private String cates;
	private String create_time;
	/**
	 * Text id of the deal this record belongs to. EquityDealInfoActModel also keeps its id as a
	 * String, so the two compare as strings, which treats "07" and "7" as different.
	 */
	private String deal_id;
	private String detailed_information;
	private String funding_to_help;
	private String id;
	private String identify_name;
	private String image;
	private String introduce;
	private String investment_reason;
	private String investor_money_status;
	/**
	 * One of only two int fields; the setter stores any value given, with no range check.
	 */
	private int is_investor;
	private int is_partner;
	private String leader_for_project;
	private String leader_for_team;
	private String leader_help;
	private String leader_moban;
	/**
	 * The amount is kept as text, so summing or comparing amounts requires parsing it first, and
	 * the caller has to handle a blank or non-numeric value.
	 */
	private String money;
	private String order_id;
	private String send_type;
	/**
	 * Status is a String here, while is_investor and is_partner are ints, so checks on it compare
	 * text rather than numbers.
	 */
	private String status;
	private String stock_value;
	private String type;
	/**
	 * A String here but an int in EquityDealInfoActModel, so linking a lead investor to a deal's
	 * user needs a conversion on one side.
	 */
	private String user_id;
	private String user_level_icon;
	/**
	 * The setters only assign, so a null passed in by the caller is stored and later returned as
	 * is.
	 */
	private String user_name;

	public String getCates() {
		return cates;
	}

	public String getCreate_time() {
		return create_time;
	}

	public String getDeal_id() {
		return deal_id;
	}

	public String getDetailed_information() {
		return detailed_information;
	}

	public String getFunding_to_help() {
		return funding_to_help;
	}

	public String getId() {
		return id;
	}

	public String getIdentify_name() {
		return identify_name;
	}

	public String getImage() {
		return image;
	}

	public String getIntroduce() {
		return introduce;
	}

	public String getInvestment_reason() {
		return investment_reason;
	}

	public String getInvestor_money_status() {
		return investor_money_status;
	}

	public int getIs_investor() {
		return is_investor;
	}

	public int getIs_partner() {
		return is_partner;
	}

	public String getLeader_for_project() {
		return leader_for_project;
	}

	public String getLeader_for_team() {
		return leader_for_team;
	}

	public String getLeader_help() {
		return leader_help;
	}

	public String getLeader_moban() {
		return leader_moban;
	}

	public String getMoney() {
		return money;
	}

	public String getOrder_id() {
		return order_id;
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

	public String getUser_level_icon() {
		return user_level_icon;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setCates(String cates) {
		this.cates = cates;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public void setDeal_id(String deal_id) {
		this.deal_id = deal_id;
	}

	public void setDetailed_information(String detailed_information) {
		this.detailed_information = detailed_information;
	}

	public void setFunding_to_help(String funding_to_help) {
		this.funding_to_help = funding_to_help;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIdentify_name(String identify_name) {
		this.identify_name = identify_name;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}

	public void setInvestment_reason(String investment_reason) {
		this.investment_reason = investment_reason;
	}

	public void setInvestor_money_status(String investor_money_status) {
		this.investor_money_status = investor_money_status;
	}

	public void setIs_investor(int is_investor) {
		this.is_investor = is_investor;
	}

	public void setIs_partner(int is_partner) {
		this.is_partner = is_partner;
	}

	public void setLeader_for_project(String leader_for_project) {
		this.leader_for_project = leader_for_project;
	}

	public void setLeader_for_team(String leader_for_team) {
		this.leader_for_team = leader_for_team;
	}

	public void setLeader_help(String leader_help) {
		this.leader_help = leader_help;
	}

	public void setLeader_moban(String leader_moban) {
		this.leader_moban = leader_moban;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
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

	public void setUser_level_icon(String user_level_icon) {
		this.user_level_icon = user_level_icon;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
}
