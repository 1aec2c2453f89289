/*
 * Carries one refund or withdrawal entry: bank details, amount, payment time and status text, each
 * stored and returned exactly as set. No field is computed or checked.
 */
package com.raltedex.zhongchou.model;

public class RefundList {
    private String bank_name;
    private String bankcard;
    private String bankzone;
    private String id;
    /**
     * The only int field; it starts at 0 and changes only through setIs_pay.
     */
    private int is_pay;
    /**
     * Kept as raw text, and getMoney returns it without formatting, unlike RecordModel.getMoney.
     */
    private String money;
    private String pay_time;
    private String real_name;
    private String reply_memo;
    /**
     * status and status_info are independent strings, and nothing here keeps them consistent with
     * each other.
     */
    private String status;
    private String status_info;

    public String getBank_name() {
        return this.bank_name;
    }

    public String getBankcard() {
        return this.bankcard;
    }

    public String getBankzone() {
        return this.bankzone;
    }

    public String getId() {
        return this.id;
    }

    public int getIs_pay() {
        return this.is_pay;
    }

    public String getMoney() {
        return this.money;
    }

    public String getPay_time() {
        return this.pay_time;
    }

    public String getReal_name() {
        return this.real_name;
    }

    public String getReply_memo() {
        return this.reply_memo;
    }

    public String getStatus() {
        return this.status;
    }

    public String getStatus_info() {
        return this.status_info;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setBankcard(String bankcard) {
        this.bankcard = bankcard;
    }

    public void setBankzone(String bankzone) {
        this.bankzone = bankzone;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_pay(int is_pay) {
        this.is_pay = is_pay;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setReply_memo(String reply_memo) {
        this.reply_memo = reply_memo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatus_info(String status_info) {
        this.status_info = status_info;
    }
}
