/*
 * Holds one entry's values in private fields read and replaced by direct get/set pairs, with no
 * validation or derived state. Its fields match LeaderInfoModel's, except that identify_name is
 * absent and is_partner is a String here rather than an int. Copying values between the two
 * therefore needs is_partner parsed and a decision on unparseable text. It does not implement
 * Serializable.
 */
package com.raltedex.zhongchou.model;

/**
 * No constructor is declared, so a new instance has every String null and is_investor 0.
 */
public class ProjectFollowActEnquiry_info_listModel {
    private String cates;
    private String create_time;
    private String deal_id;
    private String detailed_information;
    private String funding_to_help;
    private String id;
    private String image;
    private String introduce;
    private String investment_reason;
    private String investor_money_status;
    /**
     * is_investor stays an int, so unset it reads 0 while an unset is_partner reads null; code
     * checking both must handle the two defaults differently.
     */
    private int is_investor;
    /**
     * Being a String, it is compared as text; nothing here trims or normalizes it, so callers
     * choose how to treat null or empty values.
     */
    private String is_partner;
    private String leader_for_project;
    private String leader_for_team;
    private String leader_help;
    private String leader_moban;
    /**
     * money and stock_value are Strings, so any numeric use requires the caller to parse them and
     * handle null or non-numeric text.
     */
    private String money;
    private String order_id;
    private String send_type;
    /**
     * Any text is accepted; no fixed set of status values is enforced.
     */
    private String status;
    private String stock_value;
    private String type;
    private String user_id;
    private String user_level_icon;
    private String user_name;

    public String getCates() {
        return this.cates;
    }

    /**
     * Returns create_time as the raw String it was set with, without parsing it into a date.
     */
    public String getCreate_time() {
        return this.create_time;
    }

    public String getDeal_id() {
        return this.deal_id;
    }

    public String getDetailed_information() {
        return this.detailed_information;
    }

    public String getFunding_to_help() {
        return this.funding_to_help;
    }

    public String getId() {
        return this.id;
    }

    public String getImage() {
        return this.image;
    }

    public String getIntroduce() {
        return this.introduce;
    }

    public String getInvestment_reason() {
        return this.investment_reason;
    }

    public String getInvestor_money_status() {
        return this.investor_money_status;
    }

    public int getIs_investor() {
        return this.is_investor;
    }

    public String getIs_partner() {
        return this.is_partner;
    }

    public String getLeader_for_project() {
        return this.leader_for_project;
    }

    public String getLeader_for_team() {
        return this.leader_for_team;
    }

    public String getLeader_help() {
        return this.leader_help;
    }

    public String getLeader_moban() {
        return this.leader_moban;
    }

    public String getMoney() {
        return this.money;
    }

    public String getOrder_id() {
        return this.order_id;
    }

    public String getSend_type() {
        return this.send_type;
    }

    public String getStatus() {
        return this.status;
    }

    public String getStock_value() {
        return this.stock_value;
    }

    public String getType() {
        return this.type;
    }

    public String getUser_id() {
        return this.user_id;
    }

    public String getUser_level_icon() {
        return this.user_level_icon;
    }

    public String getUser_name() {
        return this.user_name;
    }

    /**
     * Each setter stores its argument unchanged, including null and empty strings, so a later
     * getter returns exactly what was last set.
     */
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

    /**
     * Accepts any String; no check limits it to particular values.
     */
    public void setIs_partner(String is_partner) {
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

    /**
     * user_name and user_id are set separately, so nothing keeps them referring to the same user.
     */
    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
