/*
 * Holds one project record as received text and numbers, and derives display values inside certain
 * setters. setDeal_status picks a status image, while setStatus and setEquity_status each pick a
 * background and a progress-bar drawable. The setters for support amount, day counts and percent
 * also fill the matching *_format string. A derived field is refreshed only when its source setter
 * runs, so the last setter called wins. The limit-price and support-amount getters reformat the
 * stored raw text on every call instead of returning it.
 */
package com.raltedex.zhongchou.model;

import android.text.TextUtils;

import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.util.NumberParser;

import java.io.Serializable;

/**
 * Every field is a String, an int, a long or a boolean, so default Java serialization covers the
 * whole object without custom write or read methods.
 */
public class Deal_listModel implements Serializable {
	
	private String id;
	private String cate_id;
	private String user_id;
	private String name;
	private String brief;	
	private String description_1;
	private String image;
	private String limit_price;
	private String support_amount;
	private String support_count;
	private String create_time;
	private String success_time;
	private String end_time;
	private String deal_days;
	private String vedio;
	private String view_count;
	private String name_match;
	private String tags_match;	
	private String province;
	private String comment_count;
	private String focus_count;
	private String log_count;
	private String is_recommend;
	private int is_effect;
	private String total_virtual_price;
	private String tags;
	private String city;
	private int is_success;
	private String is_delete;
	private String sort;
	private String person;
	private String user_name;
	private String gen_num;
	private String xun_num;
	private String invote_num;
	private String delivery_fee_amount;
	private String user_level;
	private String source_vedio; // 源站视频
	private String num_days;
	private String left_days;
	private String status_expression;
	private String equity_status_expression;
	private String deal_status_expression;
	private String invote_money;
	private String is_has_send_success;
	private String pay_amount;
	private int remain_days;
	private String pay_radio;
	/**
	 * Filled by setSupport_amount from the raw text, without rounding, and also settable directly
	 * through setSupport_amount_format.
	 */
	private String support_amount_format;
	private String is_classic; // 经典案例
	private String invote_mini_money;
	private String invote_money_format;
	private String is_support_print;
	private String num_days_format;
	private String left_days_format;
	private String biref_url;
	private String limit_price_format;
	private String percent_format;
	private String total_virtual_price_format;
	private String invote_mini_money_format;
	private String seo_title;
	private String seo_keyword;
	private String seo_description;
	private int type;
	private String fid;
	private long left_begin_time;
	private String begin_time;
	private int is_edit;
	private String remain_days_format;
	private int ips_bill_no;
	private int ips_bill_no_pay;
	private String content;
	private int deal_status;
	private int equity_status;
	private String tags_match_row;
	private String name_match_row;
	/**
	 * Stays 0 until setDeal_status receives a value from 1 to 7; 0 is never a valid Android
	 * resource id, so it means no status image was chosen.
	 */
	private int image_status;
	private boolean isSelected;
	private int percent;
	private int status;
	
	/**
	 * These defaults apply until setStatus or setEquity_status runs. No case in either switch
	 * selects the orange progress bar, so orange only remains when the matching setter was never
	 * called or got a value outside 0 to 4.
	 */
	private int color = R.drawable.layer_gray_corner;
	private int pb_color = R.drawable.pb_orange_item_project;
	private int equity_color = R.drawable.layer_gray_corner;
	private int equity_pb_color = R.drawable.pb_orange_item_project; // 股权募集的
	
	private int zhuangtai;
	
	public String getId() {
		return id;
	}

	public int getColor() {
		return color;
	}

	public int getPb_color() {
		return pb_color;
	}

	public int getEquity_color() {
		return equity_color;
	}

	public int getEquity_pb_color() {
		return equity_pb_color;
	}

	public int getDeal_status() {
		return deal_status;
	}

	/**
	 * Maps codes 1 through 7 to the image with the same number. Any other code leaves image_status
	 * as it was: calling with 3 and then 9 keeps the image for 3 while deal_status becomes 9.
	 */
	public void setDeal_status(int deal_status) {
		switch (deal_status) {
		case 1:
			image_status = R.drawable.image_deal_status_1;
			break;
		case 2:
			image_status = R.drawable.image_deal_status_2;

			break;
		case 3:
			image_status = R.drawable.image_deal_status_3;

			break;
		case 4:
			image_status = R.drawable.image_deal_status_4;

			break;
		case 5:
			image_status = R.drawable.image_deal_status_5;

			break;
		case 6:
			image_status = R.drawable.image_deal_status_6;

			break;
		case 7:
			image_status = R.drawable.image_deal_status_7;

			break;

		default:
			break;
		}
		// Stored after the switch, but the switch reads only the argument, so the order of these
		// two steps does not change the result.
		this.deal_status = deal_status;
	}

	public int getImage_status() {
		return image_status;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCate_id() {
		return cate_id;
	}

	public void setCate_id(String cate_id) {
		this.cate_id = cate_id;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getBrief() {
		return brief;
	}

	public void setBrief(String brief) {
		this.brief = brief;
	}

	public String getDescription_1() {
		return description_1;
	}

	public void setDescription_1(String description_1) {
		this.description_1 = description_1;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	/**
	 * Rounds the stored text to a whole number on each call, passing 0.0 as the second argument to
	 * NumberParser.parseDouble. "99.6" gives "100", and Formatter rounds half up, so "12.5" gives
	 * "13". Null or empty text gives "" rather than null.
	 */
	public String getLimit_price() {
		String limitPrice = "";
		if (!TextUtils.isEmpty(limit_price)) {
			// "%.0f" prints no decimal separator, so the default locale used by String.format does
			// not change the digits' layout here.
			limitPrice = String.format("%.0f", NumberParser.parseDouble(limit_price, 0.0));
		}
		return limitPrice;
	}

	public void setLimit_price(String limit_price) {
		this.limit_price = limit_price;
	}

	/**
	 * Same rounding as getLimit_price with "元" appended, e.g. "1234.4" gives "1234元". Unlike
	 * getLimit_price, it returns null when the stored text is null or empty.
	 */
	public String getSupport_amount() {
		String support = null;
		if (!TextUtils.isEmpty(support_amount)) {
			support = String.format("%.0f", NumberParser.parseDouble(support_amount, 0.0));
			support += "元";
		}
		return support;
	}

	/**
	 * The format string is built from the raw argument without rounding, so "1234.4" yields
	 * "1234.4元" here while getSupport_amount returns "1234元". A null argument yields "null元"
	 * through string concatenation.
	 */
	public void setSupport_amount(String support_amount) {
		this.support_amount_format = support_amount + "元";
		this.support_amount = support_amount;

	}

	public String getSupport_count() {
		return support_count;
	}

	public void setSupport_count(String support_count) {
		this.support_count = support_count;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public String getSuccess_time() {
		return success_time;
	}

	public void setSuccess_time(String success_time) {
		this.success_time = success_time;
	}

	public String getEnd_time() {
		return end_time;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public String getDeal_days() {
		return deal_days;
	}

	public void setDeal_days(String deal_days) {
		this.deal_days = deal_days;
	}

	public String getVedio() {
		return vedio;
	}

	public void setVedio(String vedio) {
		this.vedio = vedio;
	}

	public String getView_count() {
		return view_count;
	}

	public void setView_count(String view_count) {
		this.view_count = view_count;
	}

	public String getName_match() {
		return name_match;
	}

	public void setName_match(String name_match) {
		this.name_match = name_match;
	}

	public String getTags_match() {
		return tags_match;
	}

	public void setTags_match(String tags_match) {
		this.tags_match = tags_match;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getComment_count() {
		return comment_count;
	}

	public void setComment_count(String comment_count) {
		this.comment_count = comment_count;
	}

	public String getFocus_count() {
		return focus_count;
	}

	public void setFocus_count(String focus_count) {
		this.focus_count = focus_count;
	}

	public String getLog_count() {
		return log_count;
	}

	public void setLog_count(String log_count) {
		this.log_count = log_count;
	}

	public String getIs_recommend() {
		return is_recommend;
	}

	public void setIs_recommend(String is_recommend) {
		this.is_recommend = is_recommend;
	}

	public int getIs_effect() {
		return is_effect;
	}

	public void setIs_effect(int is_effect) {
		this.is_effect = is_effect;
	}

	public String getTotal_virtual_price() {
		return total_virtual_price;
	}

	public void setTotal_virtual_price(String total_virtual_price) {
		this.total_virtual_price = total_virtual_price;
	}

	public String getTags() {
		return tags;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public int getIs_success() {
		return is_success;
	}

	public void setIs_success(int is_success) {
		this.is_success = is_success;
	}

	public String getIs_delete() {
		return is_delete;
	}

	public void setIs_delete(String is_delete) {
		this.is_delete = is_delete;
	}

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public String getPerson() {
		return person;
	}

	public void setPerson(String person) {
		this.person = person;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public String getGen_num() {
		return gen_num;
	}

	public void setGen_num(String gen_num) {
		this.gen_num = gen_num;
	}

	public String getXun_num() {
		return xun_num;
	}

	public void setXun_num(String xun_num) {
		this.xun_num = xun_num;
	}

	public String getInvote_num() {
		return invote_num;
	}

	public void setInvote_num(String invote_num) {
		this.invote_num = invote_num;
	}

	public String getDelivery_fee_amount() {
		return delivery_fee_amount;
	}

	public void setDelivery_fee_amount(String delivery_fee_amount) {
		this.delivery_fee_amount = delivery_fee_amount;
	}

	public String getUser_level() {
		return user_level;
	}

	public void setUser_level(String user_level) {
		this.user_level = user_level;
	}

	public String getSource_vedio() {
		return source_vedio;
	}

	public void setSource_vedio(String source_vedio) {
		this.source_vedio = source_vedio;
	}

	public String getPercent_format() {
		return percent_format;
	}

	/**
	 * Overwrites the text that setPercent derived; whichever of the two runs last decides the
	 * value of getPercent_format.
	 */
	public void setPercent_format(String percent_format) {
		this.percent_format = percent_format;
	}

	public String getNum_days() {
		return num_days;
	}

	/**
	 * Appends the day unit, so "30" gives "30天". A null argument gives "null天". A later
	 * setNum_days_format call replaces this derived text.
	 */
	public void setNum_days(String num_days) {
		this.num_days_format = num_days + "天";
		this.num_days = num_days;
	}

	public String getLeft_days() {
		return left_days;
	}

	/**
	 * Wraps the count in a fixed Chinese sentence that ends with the day unit, and replaces any
	 * text set earlier through setLeft_days_format.
	 */
	public void setLeft_days(String left_days) {
		this.left_days_format = "距离项目开始时间还剩" + left_days + "天";
		this.left_days = left_days;
	}

	public String getStatus_expression() {
		return status_expression;
	}

	public void setStatus_expression(String status_expression) {
		this.status_expression = status_expression;
	}

	public String getEquity_status_expression() {
		return equity_status_expression;
	}

	public void setEquity_status_expression(String equity_status_expression) {
		this.equity_status_expression = equity_status_expression;
	}

	public String getDeal_status_expression() {
		return deal_status_expression;
	}

	public void setDeal_status_expression(String deal_status_expression) {
		this.deal_status_expression = deal_status_expression;
	}

	public String getInvote_money() {
		return invote_money;
	}

	public void setInvote_money(String invote_money) {
		this.invote_money = invote_money;
	}

	public String getIs_has_send_success() {
		return is_has_send_success;
	}

	public void setIs_has_send_success(String is_has_send_success) {
		this.is_has_send_success = is_has_send_success;
	}

	public String getPay_amount() {
		return pay_amount;
	}

	public void setPay_amount(String pay_amount) {
		this.pay_amount = pay_amount;
	}

	public int getRemain_days() {
		return remain_days;
	}

	/**
	 * Derives remain_days_format from the int, so 5 gives "5天". Because the argument is primitive
	 * there is no null case, and 0 gives "0天".
	 */
	public void setRemain_days(int remain_days) {
		this.remain_days_format = remain_days + "天";
		this.remain_days = remain_days;
	}

	public String getPay_radio() {
		return pay_radio;
	}

	public void setPay_radio(String pay_radio) {
		this.pay_radio = pay_radio;
	}

	public String getSupport_amount_format() {
		return support_amount_format;
	}

	/**
	 * Replaces the value derived in setSupport_amount, so calling this before setSupport_amount
	 * has no lasting effect.
	 */
	public void setSupport_amount_format(String support_amount_format) {
		this.support_amount_format = support_amount_format;
	}

	public String getIs_classic() {
		return is_classic;
	}

	public void setIs_classic(String is_classic) {
		this.is_classic = is_classic;
	}

	public String getInvote_mini_money() {
		return invote_mini_money;
	}

	public void setInvote_mini_money(String invote_mini_money) {
		this.invote_mini_money = invote_mini_money;
	}

	public String getInvote_money_format() {
		return invote_money_format;
	}

	public void setInvote_money_format(String invote_money_format) {
		this.invote_money_format = invote_money_format;
	}

	public String getIs_support_print() {
		return is_support_print;
	}

	public void setIs_support_print(String is_support_print) {
		this.is_support_print = is_support_print;
	}

	public String getNum_days_format() {
		return num_days_format;
	}

	/**
	 * Direct override of the text setNum_days builds; a later setNum_days call discards it again.
	 */
	public void setNum_days_format(String num_days_format) {
		this.num_days_format = num_days_format;
	}

	public String getLeft_days_format() {
		return left_days_format;
	}

	/**
	 * Direct override of the sentence setLeft_days builds; a later setLeft_days call replaces it.
	 */
	public void setLeft_days_format(String left_days_format) {
		this.left_days_format = left_days_format;
	}

	public String getBiref_url() {
		return biref_url;
	}

	public void setBiref_url(String biref_url) {
		this.biref_url = biref_url;
	}

	public String getLimit_price_format() {
		return limit_price_format;
	}

	public void setLimit_price_format(String limit_price_format) {
		this.limit_price_format = limit_price_format;
	}

	public String getTotal_virtual_price_format() {
		return total_virtual_price_format;
	}

	public void setTotal_virtual_price_format(String total_virtual_price_format) {
		this.total_virtual_price_format = total_virtual_price_format;
	}

	public String getInvote_mini_money_format() {
		return invote_mini_money_format;
	}

	public void setInvote_mini_money_format(String invote_mini_money_format) {
		this.invote_mini_money_format = invote_mini_money_format;
	}

	public String getSeo_title() {
		return seo_title;
	}

	public void setSeo_title(String seo_title) {
		this.seo_title = seo_title;
	}

	public String getSeo_keyword() {
		return seo_keyword;
	}

	public void setSeo_keyword(String seo_keyword) {
		this.seo_keyword = seo_keyword;
	}

	public String getSeo_description() {
		return seo_description;
	}

	public void setSeo_description(String seo_description) {
		this.seo_description = seo_description;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getFid() {
		return fid;
	}

	public void setFid(String fid) {
		this.fid = fid;
	}

	public long getLeft_begin_time() {
		return left_begin_time;
	}

	public void setLeft_begin_time(long left_begin_time) {
		this.left_begin_time = left_begin_time;
	}

	public String getBegin_time() {
		return begin_time;
	}

	public void setBegin_time(String begin_time) {
		this.begin_time = begin_time;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public int getIs_edit() {
		return is_edit;
	}

	public void setIs_edit(int is_edit) {
		this.is_edit = is_edit;
	}

	public String getRemain_days_format() {
		return remain_days_format;
	}

	/**
	 * Direct override of the text derived by setRemain_days; a later setRemain_days call replaces
	 * it.
	 */
	public void setRemain_days_format(String remain_days_format) {
		this.remain_days_format = remain_days_format;
	}

	/**
	 * Changes only the background drawable; pb_color is untouched. A later setStatus call with a
	 * value from 0 to 4 overwrites this color.
	 */
	public void setColor(int color) {
		this.color = color;
	}

	public int getIps_bill_no() {
		return ips_bill_no;
	}

	public void setIps_bill_no(int ips_bill_no) {
		this.ips_bill_no = ips_bill_no;
	}

	public int getIps_bill_no_pay() {
		return ips_bill_no_pay;
	}

	public void setIps_bill_no_pay(int ips_bill_no_pay) {
		this.ips_bill_no_pay = ips_bill_no_pay;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getZhuangtai() {
		return zhuangtai;
	}

	public void setZhuangtai(int zhuangtai) {
		this.zhuangtai = zhuangtai;
	}

	public int getEquity_status() {
		return equity_status;
	}

	/**
	 * Uses the same mapping as setStatus, but for the equity drawables: 0 and 2 give gray, 1 gives
	 * green, and 3 and 4 give blue. Any other value keeps the previous pair, which is the gray
	 * background with the orange bar if nothing set them before.
	 */
	public void setEquity_status(int equity_status) {
		this.equity_status = equity_status;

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

		default:
			break;
		}
	}

	public String getTags_match_row() {
		return tags_match_row;
	}

	public void setTags_match_row(String tags_match_row) {
		this.tags_match_row = tags_match_row;
	}

	public String getName_match_row() {
		return name_match_row;
	}

	public void setName_match_row(String name_match_row) {
		this.name_match_row = name_match_row;
	}

	public int getPercent() {
		return percent;
	}

	/**
	 * Also derives percent_format, so 75 gives "75%". No clamping is applied, so 130 gives "130%".
	 */
	public void setPercent(int percent) {
		this.percent_format = percent + "%";
		this.percent = percent;
	}

	public int getStatus() {
		return status;
	}

	/**
	 * Sets both color and pb_color from the status code. For example, 3 gives the blue background
	 * with the blue bar, and 0 or 2 give gray with gray. A code outside 0 to 4 keeps whatever pair
	 * was set before.
	 */
	public void setStatus(int status) {
		this.status = status;

		switch (status) {
		case 0:
			color = R.drawable.layer_gray_corner;
			pb_color = R.drawable.pb_gray_item_project;
			break;
		case 1:
			color = R.drawable.layer_green_corner;
			pb_color = R.drawable.pb_green_item_project;
			break;
		case 2:
			color = R.drawable.layer_gray_corner;
			pb_color = R.drawable.pb_gray_item_project;
			break;
		case 3:
			color = R.drawable.layer_blue_corner;
			pb_color = R.drawable.pb_blue_item_project;
			break;
		case 4:
			color = R.drawable.layer_blue_corner;
			pb_color = R.drawable.pb_blue_item_project;
			break;

		default:
			break;
		}
	}

}
