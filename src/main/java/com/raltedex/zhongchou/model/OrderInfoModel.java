/*
 * Holds one order's values, such as total_price, delivery_fee and address, as String fields, each
 * set and read through a direct get/set pair with no validation. It implements Serializable with a
 * fixed serialVersionUID of 1. Instances therefore stay readable by Java serialization after
 * fields are added or removed, which would not hold if the runtime computed the value from the
 * class shape.
 */
package com.raltedex.zhongchou.model;

import java.io.Serializable;

/**
 * Every field is a String, which is serializable, so writing an instance needs nothing beyond this
 * class.
 */
public class OrderInfoModel implements Serializable {
    /**
     * Must stay 1 for instances serialized with this value to keep deserializing; changing it
     * makes those fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1;
    private String address;
    private String city;
    private String consignee;
    private String create_time;
    private String credit_pay;
    private String deal_id;
    private String deal_item_id;
    private String deal_name;
    /**
     * Price and fee fields are text, so the class performs no arithmetic: total_price is not
     * computed from deal_price and delivery_fee here, and any check that they add up is left to
     * callers.
     */
    private String deal_price;
    private String delivery_fee;
    /**
     * A String, not a boolean or int, so callers compare its text; null means it was never set.
     */
    private String is_success;
    private String mobile;
    private String online_pay;
    private String order_status;
    private String payment_id;
    private String province;
    private String support_memo;
    private String total_price;
    private String user_id;
    private String user_name;
    private String zip;

    public String getAddress() {
        return this.address;
    }

    public String getCity() {
        return this.city;
    }

    public String getConsignee() {
        return this.consignee;
    }

    public String getCreate_time() {
        return this.create_time;
    }

    public String getCredit_pay() {
        return this.credit_pay;
    }

    public String getDeal_id() {
        return this.deal_id;
    }

    public String getDeal_item_id() {
        return this.deal_item_id;
    }

    public String getDeal_name() {
        return this.deal_name;
    }

    public String getDeal_price() {
        return this.deal_price;
    }

    public String getDelivery_fee() {
        return this.delivery_fee;
    }

    public String getIs_success() {
        return this.is_success;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getOnline_pay() {
        return this.online_pay;
    }

    public String getOrder_status() {
        return this.order_status;
    }

    public String getPayment_id() {
        return this.payment_id;
    }

    public String getProvince() {
        return this.province;
    }

    public String getSupport_memo() {
        return this.support_memo;
    }

    public String getTotal_price() {
        return this.total_price;
    }

    public String getUser_id() {
        return this.user_id;
    }

    public String getUser_name() {
        return this.user_name;
    }

    public String getZip() {
        return this.zip;
    }

    /**
     * address, city, province and zip are stored separately and never joined or checked against
     * each other.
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

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCredit_pay(String credit_pay) {
        this.credit_pay = credit_pay;
    }

    public void setDeal_id(String deal_id) {
        this.deal_id = deal_id;
    }

    public void setDeal_item_id(String deal_item_id) {
        this.deal_item_id = deal_item_id;
    }

    public void setDeal_name(String deal_name) {
        this.deal_name = deal_name;
    }

    public void setDeal_price(String deal_price) {
        this.deal_price = deal_price;
    }

    public void setDelivery_fee(String delivery_fee) {
        this.delivery_fee = delivery_fee;
    }

    public void setIs_success(String is_success) {
        this.is_success = is_success;
    }

    /**
     * Stored as given; no format check is applied.
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOnline_pay(String online_pay) {
        this.online_pay = online_pay;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public void setPayment_id(String payment_id) {
        this.payment_id = payment_id;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSupport_memo(String support_memo) {
        this.support_memo = support_memo;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }
}
