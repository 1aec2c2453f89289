/*
 * Holds one support record as private fields behind plain getters and setters, with no validation
 * or conversion between them. Implementing Serializable lets instances be written with Java object
 * serialization, and every field is a String or an int, so no field blocks that. Price and fee
 * amounts come in pre-formatted String form, while is_delivery and to_repay are the only int
 * fields.
 */
package com.raltedex.zhongchou.model;

import java.io.Serializable;

public class SupportListModel implements Serializable {
    private String id;
    private String user_name;
    private String address;
    private String city;

    private String consignee;
    private String mobile;
    private String province;
    private String repay_info;

    private String zip;
    /**
     * Primitive int fields default to 0 when never set, whereas every String field here starts as
     * null.
     */
    private int is_delivery;
    private int to_repay;
    /**
     * share_money and format_share_money are stored independently; setting one never updates the
     * other, so callers must keep them consistent themselves.
     */
    private String share_money;
    /**
     * The format_ fields are kept as text, so any arithmetic on them needs parsing by the caller.
     */
    private String format_share_money;
    private String format_total_price;

    private String format_deal_price;
    private String format_delivery_fee;
    private String item_description;
    private String format_pay_time;

    /**
     * Each getter returns the stored reference as is, so a field never set yields null.
     */
    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getFormat_deal_price() {
        return format_deal_price;
    }

    public String getFormat_delivery_fee() {
        return format_delivery_fee;
    }

    public String getFormat_pay_time() {
        return format_pay_time;
    }

    public String getFormat_share_money() {
        return format_share_money;
    }

    public String getFormat_total_price() {
        return format_total_price;
    }

    public String getId() {
        return id;
    }

    public int getIs_delivery() {
        return is_delivery;
    }

    public String getItem_description() {
        return item_description;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince() {
        return province;
    }

    public String getRepay_info() {
        return repay_info;
    }

    /**
     * Returns the raw share_money text, not the variant held in format_share_money.
     */
    public String getShare_money() {
        return share_money;
    }

    public int getTo_repay() {
        return to_repay;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getZip() {
        return zip;
    }

    /**
     * Setters accept null and any text without checks; the value is stored unchanged.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setFormat_deal_price(String format_deal_price) {
        this.format_deal_price = format_deal_price;
    }

    public void setFormat_delivery_fee(String format_delivery_fee) {
        this.format_delivery_fee = format_delivery_fee;
    }

    public void setFormat_pay_time(String format_pay_time) {
        this.format_pay_time = format_pay_time;
    }

    public void setFormat_share_money(String format_share_money) {
        this.format_share_money = format_share_money;
    }

    public void setFormat_total_price(String format_total_price) {
        this.format_total_price = format_total_price;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Stores any int unchanged; no range is enforced.
     */
    public void setIs_delivery(int is_delivery) {
        this.is_delivery = is_delivery;
    }

    public void setItem_description(String item_description) {
        this.item_description = item_description;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRepay_info(String repay_info) {
        this.repay_info = repay_info;
    }

    public void setShare_money(String share_money) {
        this.share_money = share_money;
    }

    public void setTo_repay(int to_repay) {
        this.to_repay = to_repay;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

}
