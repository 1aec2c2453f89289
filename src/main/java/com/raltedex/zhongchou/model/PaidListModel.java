/*
 * Holds four String values with direct get/set pairs and no logic; format_money and
 * format_create_time are kept as text, so nothing here parses or reformats them.
 */
package com.raltedex.zhongchou.model;

/**
 * Not Serializable; a new instance has all four fields null.
 */
public class PaidListModel {
    private String format_create_time;
    private String format_money;
    private String log_info;
    private String pay_type;

    public String getFormat_create_time() {
        return this.format_create_time;
    }

    public String getFormat_money() {
        return this.format_money;
    }

    public String getLog_info() {
        return this.log_info;
    }

    public String getPay_type() {
        return this.pay_type;
    }

    public void setFormat_create_time(String format_create_time) {
        this.format_create_time = format_create_time;
    }

    public void setFormat_money(String format_money) {
        this.format_money = format_money;
    }

    public void setLog_info(String log_info) {
        this.log_info = log_info;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }
}
