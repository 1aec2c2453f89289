/*
 * Holds one investment entry as a serializable bean: formatted price, pay time and stock value
 * text, status and repayment text, share fields, a user name and an int to_repay. Each getter
 * returns its field as stored and each setter assigns it with no check or conversion.
 */
package com.raltedex.zhongchou.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes it, and instances serialized earlier then fail to load.
 */
public class InvestmentModel implements Serializable {

	private String format_deal_price;
	private String format_pay_time;
	private String format_investment_stock_value;
	private String id;// 我的立项id
	private String order_status_info;
	private String repay_info;
	private String stock_value;// 投资股份
	private String user_stock;// 融资股份
	private String transfer_share;
	private String user_name;
	/**
	 * This is the only int field. It defaults to 0 when never set, while the String fields default
	 * to null.
	 */
	private int to_repay;

	public String getFormat_deal_price() {
		return format_deal_price;
	}

	public String getFormat_investment_stock_value() {
		return format_investment_stock_value;
	}

	public String getFormat_pay_time() {
		return format_pay_time;
	}

	public String getId() {
		return id;
	}

	public String getOrder_status_info() {
		return order_status_info;
	}

	public String getRepay_info() {
		return repay_info;
	}

	public String getStock_value() {
		return stock_value;
	}

	public int getTo_repay() {
		return to_repay;
	}

	public String getTransfer_share() {
		return transfer_share;
	}

	public String getUser_name() {
		return user_name;
	}

	public String getUser_stock() {
		return user_stock;
	}

	public void setFormat_deal_price(String format_deal_price) {
		this.format_deal_price = format_deal_price;
	}

	public void setFormat_investment_stock_value(String format_investment_stock_value) {
		this.format_investment_stock_value = format_investment_stock_value;
	}

	public void setFormat_pay_time(String format_pay_time) {
		this.format_pay_time = format_pay_time;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setOrder_status_info(String order_status_info) {
		this.order_status_info = order_status_info;
	}

	public void setRepay_info(String repay_info) {
		this.repay_info = repay_info;
	}

	public void setStock_value(String stock_value) {
		this.stock_value = stock_value;
	}

	/**
	 * Any int is stored as given.
	 */
	public void setTo_repay(int to_repay) {
		this.to_repay = to_repay;
	}

	public void setTransfer_share(String transfer_share) {
		this.transfer_share = transfer_share;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public void setUser_stock(String user_stock) {
		this.user_stock = user_stock;
	}
}
