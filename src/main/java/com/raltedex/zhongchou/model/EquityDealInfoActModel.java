/*
 * Holds the detail record of one equity deal as plain fields, each with a getter and a setter, so
 * a caller fills an instance and then reads it for display. Only setEquity_status does more than
 * store a value: it also picks two drawable resource ids, one for the status label and one for the
 * progress bar. Those two ids follow the status only when it goes through that setter, and a
 * status written any other way leaves the field defaults in place. Most counts, prices and times
 * are kept as String, so the caller must parse them before doing arithmetic.
 */
package com.raltedex.zhongchou.model;

import com.raltedex.zhongchou.R;

/**
 * 股权项目信息返回
 * 
 */
public class EquityDealInfoActModel {
	private String id;
	private String name;
	/**
	 * Kept as a double here, while the list model holds percent as an int, so code that copies
	 * between the two has to convert.
	 */
	private double percent;
	private String image;
	private String city;
	private String cate;
	private String tags;
	private String person;
	private String end_time;
	private String description;
	/**
	 * Kept as text like the other count fields, so a caller must parse it before adding it or
	 * comparing it as a number.
	 */
	private String gen_num;
	private String xun_num;
	private String limit_price;
	/**
	 * Held apart from limit_price, and setting one never updates the other, so both need setting
	 * when the raw value changes.
	 */
	private String limit_price_format;
	private String total_virtual_price;
	private double transfer_share;
	private int equity_status;
	private String equity_status_expression;
	private String description_ios;
	private String source_vedio;
	private int remain_days;
	private String comment_count;
	private int has_another_project;
	/**
	 * An int here, while EquityLeaderInfoActModel keeps user_id as a String, so matching the two
	 * needs a conversion.
	 */
	private int user_id;
	private String user_name;
	private String invote_money;
	private int ips_bill_no;
	private int ips_bill_no_pay;
	private String business_address;
	private String business_create_time;
	private String business_descripe;
	private String business_employee_num;
	private String business_name;
	private String business_pay_type;
	private String province;
	private int project_step;

	/**
	 * Starts as the gray label drawable, the same one that statuses 0 and 2 select, and stays
	 * until setEquity_status receives a value from 0 to 4.
	 */
	private int equity_color = R.drawable.layer_gray_corner;
	/**
	 * Starts as the orange bar, which no case of the switch selects, so an orange bar shows only
	 * when setEquity_status was never called or got a value outside 0 to 4.
	 */
	private int equity_pb_color = R.drawable.pb_orange_item_project;
	/**
	 * Separate from source_vedio: the two are set independently and nothing here keeps them in
	 * step.
	 */
	private String vedio;

	public String getBusiness_address() {
		return business_address;
	}

	public String getBusiness_create_time() {
		return business_create_time;
	}

	public String getBusiness_descripe() {
		return business_descripe;
	}

	public String getBusiness_employee_num() {
		return business_employee_num;
	}

	public String getBusiness_name() {
		return business_name;
	}

	public String getBusiness_pay_type() {
		return business_pay_type;
	}

	public String getCate() {
		return cate;
	}

	public String getCity() {
		return city;
	}

	public String getComment_count() {
		return comment_count;
	}

	public String getDescription() {
		return description;
	}

	public String getDescription_ios() {
		return description_ios;
	}

	public String getEnd_time() {
		return end_time;
	}

	/**
	 * Returns the drawable resource id picked from the last status passed to setEquity_status, not
	 * a color value.
	 */
	public int getEquity_color() {
		return equity_color;
	}

	public int getEquity_pb_color() {
		return equity_pb_color;
	}

	public int getEquity_status() {
		return equity_status;
	}

	public String getEquity_status_expression() {
		return equity_status_expression;
	}

	public String getGen_num() {
		return gen_num;
	}

	public int getHas_another_project() {
		return has_another_project;
	}

	public String getId() {
		return id;
	}

	public String getImage() {
		return image;
	}

	public String getInvote_money() {
		return invote_money;
	}

	public int getIps_bill_no() {
		return ips_bill_no;
	}

	public int getIps_bill_no_pay() {
		return ips_bill_no_pay;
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

	public double getPercent() {
		return percent;
	}

	public String getPerson() {
		return person;
	}

	public int getProject_step() {
		return project_step;
	}

	public String getProvince() {
		return province;
	}

	public int getRemain_days() {
		return remain_days;
	}

	public String getSource_vedio() {
		return source_vedio;
	}

	public String getTags() {
		return tags;
	}

	public String getTotal_virtual_price() {
		return total_virtual_price;
	}

	public double getTransfer_share() {
		return transfer_share;
	}

	public int getUser_id() {
		return user_id;
	}

	public String getUser_name() {
		return user_name;
	}

	public String getVedio() {
		return vedio;
	}

	public String getXun_num() {
		return xun_num;
	}

	public void setBusiness_address(String business_address) {
		this.business_address = business_address;
	}

	public void setBusiness_create_time(String business_create_time) {
		this.business_create_time = business_create_time;
	}

	public void setBusiness_descripe(String business_descripe) {
		this.business_descripe = business_descripe;
	}

	public void setBusiness_employee_num(String business_employee_num) {
		this.business_employee_num = business_employee_num;
	}

	public void setBusiness_name(String business_name) {
		this.business_name = business_name;
	}

	public void setBusiness_pay_type(String business_pay_type) {
		this.business_pay_type = business_pay_type;
	}

	public void setCate(String cate) {
		this.cate = cate;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setComment_count(String comment_count) {
		this.comment_count = comment_count;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDescription_ios(String description_ios) {
		this.description_ios = description_ios;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	/**
	 * 设置状态，并根据状态选择标签和进度条的背景
	 */
	public void setEquity_status(int equity_status) {
		// The raw status is stored before the switch, so getEquity_status returns it even when the
		// switch leaves the drawables unchanged.
		this.equity_status = equity_status;
		// Maps the status to a label and bar pair: 0 and 2 give gray, 1 gives green, and 3 and 4
		// give blue. For example, 3 sets layer_blue_corner with pb_blue_item_project.
		switch (equity_status) {
		case 0:
			equity_color = R.drawable.layer_gray_corner;
			equity_pb_color = R.drawable.pb_gray_item_project;
			break;
		case 1:
			equity_color = R.drawable.layer_green_corner;
			equity_pb_color = R.drawable.pb_green_item_project;
			break;
		case 2:
			equity_color = R.drawable.layer_gray_corner;
			equity_pb_color = R.drawable.pb_gray_item_project;
			break;
		case 3:
			equity_color = R.drawable.layer_blue_corner;
			equity_pb_color = R.drawable.pb_blue_item_project;
			break;
		case 4:
			equity_color = R.drawable.layer_blue_corner;
			equity_pb_color = R.drawable.pb_blue_item_project;
			break;
		// Any other value, such as 5 or -1, keeps the drawables already chosen. Calling with 1 and
		// then 5 leaves the green pair while getEquity_status reports 5.
		default:
			break;
		}
	}

	public void setEquity_status_expression(String equity_status_expression) {
		this.equity_status_expression = equity_status_expression;
	}

	public void setGen_num(String gen_num) {
		this.gen_num = gen_num;
	}

	public void setHas_another_project(int has_another_project) {
		this.has_another_project = has_another_project;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setInvote_money(String invote_money) {
		this.invote_money = invote_money;
	}

	public void setIps_bill_no(int ips_bill_no) {
		this.ips_bill_no = ips_bill_no;
	}

	public void setIps_bill_no_pay(int ips_bill_no_pay) {
		this.ips_bill_no_pay = ips_bill_no_pay;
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

	public void setPercent(double percent) {
		this.percent = percent;
	}

	public void setPerson(String person) {
		this.person = person;
	}

	public void setProject_step(int project_step) {
		this.project_step = project_step;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setRemain_days(int remain_days) {
		this.remain_days = remain_days;
	}

	public void setSource_vedio(String source_vedio) {
		this.source_vedio = source_vedio;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	public void setTotal_virtual_price(String total_virtual_price) {
		this.total_virtual_price = total_virtual_price;
	}

	public void setTransfer_share(double transfer_share) {
		this.transfer_share = transfer_share;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public void setVedio(String vedio) {
		this.vedio = vedio;
	}

	public void setXun_num(String xun_num) {
		this.xun_num = xun_num;
	}

}
