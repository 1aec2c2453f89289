/*
 * Holds one order record with payment, delivery, refund, logistics and repayment fields, plus two
 * booleans, isCheck and isLeftOpen, kept alongside the record data. Every accessor reads or writes
 * its field directly with no checks or conversion. The class implements Serializable, and Java
 * serialization also writes the nested deal_info, so a non-null Deal_listModel must itself be
 * serializable or writing throws NotSerializableException. Amounts are split across types:
 * credit_pay and total_price are doubles while deal_price, delivery_fee, share_fee and online_pay
 * are Strings.
 */
package com.raltedex.zhongchou.model;

import java.io.Serializable;

public class Uc_accountActOrder_listModel implements Serializable {
    private String address;
    private String bank_id;
    private String city;
    private String consignee;
    private String content;
    private String create_time;
    /**
     * As a double, credit_pay holds binary floating-point values, so a sum such as 0.1 + 0.2 gives
     * 0.30000000000000004 rather than 0.3.
     */
    private double credit_pay;
    /**
     * deal_id and deal_info are separate fields; setting one does not update the other.
     */
    private String deal_id;
    private String deal_name;
    private String deal_price;
    private String delivery_fee;
    private String id;
    private String image;
    private String mobile;
    private String notice_sn;
    private String online_pay;
    /**
     * order_status, state, is_refund, is_tg and is_success are ints that default to 0 when never
     * set; no range is enforced on any of them.
     */
    private int order_status;
    private String pay_time;
    private String payment_id;
    private String province;
    private String share_fee;
    private int state;
    private String state_info;
    private String support_memo;
    private double total_price;
    private String user_id;
    private String user_name;
    private String zip;
    private int is_refund;
    private int is_tg;
    /**
     * repay_left_time is a long while repay_time is an int, so copying the long into the int would
     * need an explicit cast that drops the high bits.
     */
    private long repay_left_time;
    private String repay_memo;

    private int repay_time;
    /**
     * isCheck and isLeftOpen default to false and are not set from any other field in this class.
     */
    private boolean isCheck;
    private boolean isLeftOpen;
    private String logistics_company;
    private String logistics_number;
    private String logistics_links;
    private String deal_item_id;
    /**
     * A nested model held by reference; the getter returns that same object, so changes made
     * through it show up in this record.
     */
    private Deal_listModel deal_info;
    private int is_success;

    public String getAddress() {
        return address;
    }

    public String getBank_id() {
        return bank_id;
    }

    public String getCity() {
        return city;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public double getCredit_pay() {
        return credit_pay;
    }

    public String getDeal_id() {
        return deal_id;
    }

    /**
     * Returns null when deal_info was never set, so callers should check before reading from it.
     */
    public Deal_listModel getDeal_info() {
        return deal_info;
    }

    public String getDeal_item_id() {
        return deal_item_id;
    }

    public String getDeal_name() {
        return deal_name;
    }

    public String getDeal_price() {
        return deal_price;
    }

    public String getDelivery_fee() {
        return delivery_fee;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getIs_refund() {
        return is_refund;
    }

    public int getIs_success() {
        return is_success;
    }

    public int getIs_tg() {
        return is_tg;
    }

    public String getLogistics_company() {
        return logistics_company;
    }

    public String getLogistics_links() {
        return logistics_links;
    }

    public String getLogistics_number() {
        return logistics_number;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNotice_sn() {
        return notice_sn;
    }

    public String getOnline_pay() {
        return online_pay;
    }

    public int getOrder_status() {
        return order_status;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getPayment_id() {
        return payment_id;
    }

    public String getProvince() {
        return province;
    }

    public long getRepay_left_time() {
        return repay_left_time;
    }

    public String getRepay_memo() {
        return repay_memo;
    }

    public int getRepay_time() {
        return repay_time;
    }

    public String getShare_fee() {
        return share_fee;
    }

    public int getState() {
        return state;
    }

    public String getState_info() {
        return state_info;
    }

    public String getSupport_memo() {
        return support_memo;
    }

    /**
     * Returns 0.0 until set, since total_price is a primitive double.
     */
    public double getTotal_price() {
        return total_price;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getZip() {
        return zip;
    }

    /**
     * The getter is isCheck() and the setter setCheck(), the JavaBeans naming pattern for boolean
     * properties.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public boolean isLeftOpen() {
        return isLeftOpen;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBank_id(String bank_id) {
        this.bank_id = bank_id;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCredit_pay(double credit_pay) {
        this.credit_pay = credit_pay;
    }

    public void setDeal_id(String deal_id) {
        this.deal_id = deal_id;
    }

    /**
     * Stores the reference without copying, so the caller and this record share the same
     * Deal_listModel.
     */
    public void setDeal_info(Deal_listModel deal_info) {
        this.deal_info = deal_info;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * setIsLeftOpen and setLeftOpen both write the same isLeftOpen field, so either one changes
     * what isLeftOpen() returns.
     */
    public void setIsLeftOpen(boolean isLeftOpen) {
        this.isLeftOpen = isLeftOpen;
    }

    public void setIs_refund(int is_refund) {
        this.is_refund = is_refund;
    }

    public void setIs_success(int is_success) {
        this.is_success = is_success;
    }

    public void setIs_tg(int is_tg) {
        this.is_tg = is_tg;
    }

    /**
     * Same effect as setIsLeftOpen; a call to one overwrites a value set by the other.
     */
    public void setLeftOpen(boolean isLeftOpen) {
        this.isLeftOpen = isLeftOpen;
    }

    public void setLogistics_company(String logistics_company) {
        this.logistics_company = logistics_company;
    }

    public void setLogistics_links(String logistics_links) {
        this.logistics_links = logistics_links;
    }

    public void setLogistics_number(String logistics_number) {
        this.logistics_number = logistics_number;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNotice_sn(String notice_sn) {
        this.notice_sn = notice_sn;
    }

    public void setOnline_pay(String online_pay) {
        this.online_pay = online_pay;
    }

    /**
     * Stores any int unchanged; the value is not checked against state.
     */
    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public void setPayment_id(String payment_id) {
        this.payment_id = payment_id;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * Accepts any long, including negative values.
     */
    public void setRepay_left_time(long repay_left_time) {
        this.repay_left_time = repay_left_time;
    }

    public void setRepay_memo(String repay_memo) {
        this.repay_memo = repay_memo;
    }

    public void setRepay_time(int repay_time) {
        this.repay_time = repay_time;
    }

    public void setShare_fee(String share_fee) {
        this.share_fee = share_fee;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * state_info is independent text; nothing here keeps it in step with the int state.
     */
    public void setState_info(String state_info) {
        this.state_info = state_info;
    }

    public void setSupport_memo(String support_memo) {
        this.support_memo = support_memo;
    }

    /**
     * Stores the double unchanged; NaN and negative values are not rejected.
     */
    public void setTotal_price(double total_price) {
        this.total_price = total_price;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    /**
     * Strings such as zip are stored as given, with null allowed.
     */
    public void setZip(String zip) {
        this.zip = zip;
    }
}
