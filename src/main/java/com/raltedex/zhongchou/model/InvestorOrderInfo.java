/*
 * Holds the order details nested in an investor list entry: payment amounts split by kind, pay
 * time, status text, price, deal name and share fields. Raw amounts such as credit_pay sit beside
 * format_ versions, and the class keeps no link between them, so a caller that changes one must
 * set the other itself. Each getter and setter reads or writes one field with no conversion.
 */
package com.raltedex.zhongchou.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Changing the
 * fields changes it and breaks loading of instances serialized before the change.
 */
public class InvestorOrderInfo implements Serializable {

	private String id;// 我的立项id
	/**
	 * This is the only int field, and it reads 0 until set.
	 */
	private int is_tg;
	private String order_status;
	private String order_status_info;
	/**
	 * Amounts are Strings, so adding credit_pay and online_pay, for example, needs parsing first.
	 * The caller must handle null or blank values.
	 */
	private String credit_pay;
	private String online_pay;
	private String pay_time;
	private String score_money;
	private String score;
	private String total_price;
	private String deal_name;

	private String repay_status_info;
	private String stock_value;
	private String transfer_share;
	private String user_stock;
	/**
	 * These three pair by name with credit_pay, online_pay and score_money, but they are stored
	 * and set independently.
	 */
	private String format_credit_pay;
	private String format_online_pay;
	private String format_score_money;

	public String getCredit_pay() {
		return credit_pay;
	}

	public String getDeal_name() {
		return deal_name;
	}

	public String getFormat_credit_pay() {
		return format_credit_pay;
	}

	public String getFormat_online_pay() {
		return format_online_pay;
	}

	public String getFormat_score_money() {
		return format_score_money;
	}

	public String getId() {
		return id;
	}

	public int getIs_tg() {
		return is_tg;
	}

	public String getOnline_pay() {
		return online_pay;
	}

	public String getOrder_status() {
		return order_status;
	}

	public String getOrder_status_info() {
		return order_status_info;
	}

	public String getPay_time() {
		return pay_time;
	}

	public String getRepay_status_info() {
		return repay_status_info;
	}

	public String getScore() {
		return score;
	}

	public String getScore_money() {
		return score_money;
	}

	public String getStock_value() {
		return stock_value;
	}

	public String getTotal_price() {
		return total_price;
	}

	public String getTransfer_share() {
		return transfer_share;
	}

	public String getUser_stock() {
		return user_stock;
	}

	/**
	 * Setting this leaves format_credit_pay as it was.
	 */
	public void setCredit_pay(String credit_pay) {
		this.credit_pay = credit_pay;
	}

	public void setDeal_name(String deal_name) {
		this.deal_name = deal_name;
	}

	public void setFormat_credit_pay(String format_credit_pay) {
		this.format_credit_pay = format_credit_pay;
	}

	public void setFormat_online_pay(String format_online_pay) {
		this.format_online_pay = format_online_pay;
	}

	public void setFormat_score_money(String format_score_money) {
		this.format_score_money = format_score_money;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIs_tg(int is_tg) {
		this.is_tg = is_tg;
	}

	/**
	 * Setting this leaves format_online_pay as it was.
	 */
	public void setOnline_pay(String online_pay) {
		this.online_pay = online_pay;
	}

	public void setOrder_status(String order_status) {
		this.order_status = order_status;
	}

	public void setOrder_status_info(String order_status_info) {
		this.order_status_info = order_status_info;
	}

	public void setPay_time(String pay_time) {
		this.pay_time = pay_time;
	}

	public void setRepay_status_info(String repay_status_info) {
		this.repay_status_info = repay_status_info;
	}

	public void setScore(String score) {
		this.score = score;
	}

	/**
	 * Setting this leaves format_score_money as it was.
	 */
	public void setScore_money(String score_money) {
		this.score_money = score_money;
	}

	public void setStock_value(String stock_value) {
		this.stock_value = stock_value;
	}

	public void setTotal_price(String total_price) {
		this.total_price = total_price;
	}

	public void setTransfer_share(String transfer_share) {
		this.transfer_share = transfer_share;
	}

	public void setUser_stock(String user_stock) {
		this.user_stock = user_stock;
	}
}
