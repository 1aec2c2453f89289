/*
 * Holds one refund-list row of amounts, payment type, status and titles as plain fields. Every
 * getter returns its field exactly as set, and no accessor checks or converts anything.
 */
package com.raltedex.zhongchou.model;

public class Refund_listModel {
    private String code_info;
    private String create_time;
    private String deal_name;
    /**
     * format_amount and format_fee are stored as given. They are not derived from money, so
     * changing money leaves them as they were.
     */
    private String format_amount;
    private String format_fee;
    private String id;
    private String money;
    private String pay_time;
    /**
     * pay_type is a numeric code with a separate text form in pay_type_info. Each setter changes
     * only its own field, so updating one does not update the other.
     */
    private int pay_type;
    private String pay_type_info;
    private String reply_memo;
    /**
     * Named in camelCase, unlike the underscore-named fields around it, so its accessors are
     * getRequestNo and setRequestNo.
     */
    private String requestNo;
    /**
     * An int code, while status_info holds text that is set separately. A model built without
     * calling setStatus reports 0.
     */
    private int status;
    private String status_info;
    private String title;

    public String getCode_info() {
        return this.code_info;
    }

    public String getCreate_time() {
        return this.create_time;
    }

    public String getDeal_name() {
        return this.deal_name;
    }

    public String getFormat_amount() {
        return this.format_amount;
    }

    public String getFormat_fee() {
        return this.format_fee;
    }

    public String getId() {
        return this.id;
    }

    public String getMoney() {
        return this.money;
    }

    public String getPay_time() {
        return this.pay_time;
    }

    public int getPay_type() {
        return this.pay_type;
    }

    public String getPay_type_info() {
        return this.pay_type_info;
    }

    public String getReply_memo() {
        return this.reply_memo;
    }

    public String getRequestNo() {
        return this.requestNo;
    }

    public int getStatus() {
        return this.status;
    }

    public String getStatus_info() {
        return this.status_info;
    }

    public String getTitle() {
        return this.title;
    }

    public void setCode_info(String code_info) {
        this.code_info = code_info;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDeal_name(String deal_name) {
        this.deal_name = deal_name;
    }

    public void setFormat_amount(String format_amount) {
        this.format_amount = format_amount;
    }

    public void setFormat_fee(String format_fee) {
        this.format_fee = format_fee;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public void setPay_type_info(String pay_type_info) {
        this.pay_type_info = pay_type_info;
    }

    public void setReply_memo(String reply_memo) {
        this.reply_memo = reply_memo;
    }

    public void setRequestNo(String requestNo) {
        this.requestNo = requestNo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatus_info(String status_info) {
        this.status_info = status_info;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
