/*
 * Holds one payment record as loose fields, mostly strings. The only logic is in getMoney, which
 * turns the stored money text into a two-decimal string through NumberParser. All other accessors
 * read or write their field unchanged.
 */
package com.raltedex.zhongchou.model;

import com.raltedex.zhongchou.util.NumberParser;

public class RecordModel {
    private String bank_id;
    private String create_time;
    private String deal_id;
    private String deal_item_id;
    private String deal_name;
    private String id;
    private String is_has_send_success;
    /**
     * Kept as an int, unlike the string flags beside it, so callers compare it numerically; it is
     * 0 until setIs_paid is called.
     */
    private int is_paid;
    private String memo;
    /**
     * Raw text as set through setMoney; it is read back only in formatted form through getMoney.
     */
    private String money;
    private String notice_sn;
    private String order_id;
    private String outer_notice_sn;
    private String pay_time;
    private String payment_id;
    private String user_id;

    public String getBank_id() {
        return this.bank_id;
    }

    public String getCreate_time() {
        return this.create_time;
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

    public String getId() {
        return this.id;
    }

    public String getIs_has_send_success() {
        return this.is_has_send_success;
    }

    public int getIs_paid() {
        return this.is_paid;
    }

    public String getMemo() {
        return this.memo;
    }

    /**
     * Does not return the stored text: it parses money through NumberParser.parseDouble with 0.0
     * as the second argument, then formats with "%.2f". For example, "12.5" gives "12.50" and
     * "3.456" gives "3.46". String.format without a Locale uses the default locale, so the decimal
     * separator can differ between devices.
     */
    public String getMoney() {
        return String.format("%.2f", new Object[]{Double.valueOf(NumberParser.parseDouble(this.money, 0.0d))});
    }

    public String getNotice_sn() {
        return this.notice_sn;
    }

    public String getOrder_id() {
        return this.order_id;
    }

    public String getOuter_notice_sn() {
        return this.outer_notice_sn;
    }

    public String getPay_time() {
        return this.pay_time;
    }

    public String getPayment_id() {
        return this.payment_id;
    }

    public String getUser_id() {
        return this.user_id;
    }

    public void setBank_id(String bank_id) {
        this.bank_id = bank_id;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_has_send_success(String is_has_send_success) {
        this.is_has_send_success = is_has_send_success;
    }

    public void setIs_paid(int is_paid) {
        this.is_paid = is_paid;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * Stores the text unchanged, so getMoney after setMoney("7") returns "7.00", not "7".
     */
    public void setMoney(String money) {
        this.money = money;
    }

    public void setNotice_sn(String notice_sn) {
        this.notice_sn = notice_sn;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOuter_notice_sn(String outer_notice_sn) {
        this.outer_notice_sn = outer_notice_sn;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public void setPayment_id(String payment_id) {
        this.payment_id = payment_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
