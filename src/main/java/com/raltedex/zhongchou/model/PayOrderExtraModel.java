/*
 * Mixes a double, ints and Strings behind get/set pairs, plus one public int field,
 * isContinueCredit, that callers read and write directly without accessors.
 */
package com.raltedex.zhongchou.model;

import java.io.Serializable;

public class PayOrderExtraModel implements Serializable {
    /**
     * A double, so amounts are binary floating point; a value such as 0.1 is not exact and sums
     * can show rounding error.
     */
    private double credit;
    private String deal_name;
    private int ips_bill_no_pay;
    /**
     * Set to 0 in the constructor, the value Java would give it anyway; no method here changes it
     * afterwards.
     */
    public int isContinueCredit;
    /**
     * Capitalized unlike the other fields, but its accessors are getOrder_id and setOrder_id, so
     * the bean property is order_id.
     */
    private String Order_id;
    private int pay_score;
    private int payment;
    private String paypassword;

    public PayOrderExtraModel() {
        this.isContinueCredit = 0;
    }

    public double getCredit() {
        return this.credit;
    }

    public String getDeal_name() {
        return this.deal_name;
    }

    public int getIps_bill_no_pay() {
        return this.ips_bill_no_pay;
    }

    public String getOrder_id() {
        return this.Order_id;
    }

    public int getPay_score() {
        return this.pay_score;
    }

    public int getPayment() {
        return this.payment;
    }

    public String getPaypassword() {
        return this.paypassword;
    }

    public void setCredit(double credit) {
        this.credit = credit;
    }

    public void setDeal_name(String deal_name) {
        this.deal_name = deal_name;
    }

    public void setIps_bill_no_pay(int ips_bill_no_pay) {
        this.ips_bill_no_pay = ips_bill_no_pay;
    }

    public void setOrder_id(String order_id) {
        this.Order_id = order_id;
    }

    public void setPay_score(int pay_score) {
        this.pay_score = pay_score;
    }

    public void setPayment(int payment) {
        this.payment = payment;
    }

    public void setPaypassword(String paypassword) {
        this.paypassword = paypassword;
    }
}
