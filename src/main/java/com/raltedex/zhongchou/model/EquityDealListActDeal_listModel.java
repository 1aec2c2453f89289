/*
 * Holds one row of the equity deal list as plain fields, each with a getter and a setter. It is
 * Serializable, so an instance can be written out and restored with standard Java serialization.
 * Unlike the detail model, setting the status here stores only the number and chooses no
 * drawables.
 */
package com.raltedex.zhongchou.model;

import java.io.Serializable;

public class EquityDealListActDeal_listModel implements Serializable {
	/**
	 * Fixed at 1, so restoring an object after the class has gained or lost fields does not fail
	 * the version check; any added field comes back with its default value.
	 */
	private static final long serialVersionUID = 1L;
	private int equity_status;
	private String equity_status_expression;
	private String gen_num;
	private String id;
	private String image;
	/**
	 * This raw minimum amount and its _format twin below are set independently, and nothing here
	 * derives one from the other.
	 */
	private String invote_mini_money;
	private String invote_mini_money_format;
	private String invote_money;
	private String invote_money_formate;
	private String limit_price;
	private String limit_price_format;
	private String name;
	/**
	 * An int here while the detail model uses a double, so a value like 37.5 from the detail side
	 * would need rounding or truncation to fit.
	 */
	private int percent;
	/**
	 * 众筹人数
	 */
	private String person;
	/**
	 * 项目类型
	 */
	private int type;
	/**
	 * Kept as text like gen_num, so a caller must parse it before treating it as a number.
	 */
	private String xun_num;

	public int getEquity_status() {
		return equity_status;
	}

	public String getEquity_status_expression() {
		return equity_status_expression;
	}

	public String getGen_num() {
		return gen_num;
	}

	public String getId() {
		return id;
	}

	public String getImage() {
		return image;
	}

	public String getInvote_mini_money() {
		return invote_mini_money;
	}

	public String getInvote_mini_money_format() {
		return invote_mini_money_format;
	}

	public String getInvote_money() {
		return invote_money;
	}

	public String getInvote_money_formate() {
		return invote_money_formate;
	}

	public String getLimit_price() {
		return limit_price;
	}

	public String getLimit_price_format() {
		return limit_price_format;
	}

	public String getName() {
		return name;
	}

	public int getPercent() {
		return percent;
	}

	public String getPerson() {
		return person;
	}

	public int getType() {
		return type;
	}

	public String getXun_num() {
		return xun_num;
	}

	public void setEquity_status(int equity_status) {
		this.equity_status = equity_status;
	}

	public void setEquity_status_expression(String equity_status_expression) {
		this.equity_status_expression = equity_status_expression;
	}

	public void setGen_num(String gen_num) {
		this.gen_num = gen_num;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setInvote_mini_money(String invote_mini_money) {
		this.invote_mini_money = invote_mini_money;
	}

	public void setInvote_mini_money_format(String invote_mini_money_format) {
		this.invote_mini_money_format = invote_mini_money_format;
	}

	public void setInvote_money(String invote_money) {
		this.invote_money = invote_money;
	}

	public void setInvote_money_formate(String invote_money_formate) {
		this.invote_money_formate = invote_money_formate;
	}

	public void setLimit_price(String limit_price) {
		this.limit_price = limit_price;
	}

	public void setLimit_price_format(String limit_price_format) {
		this.limit_price_format = limit_price_format;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPercent(int percent) {
		this.percent = percent;
	}

	public void setPerson(String person) {
		this.person = person;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setXun_num(String xun_num) {
		this.xun_num = xun_num;
	}
}
