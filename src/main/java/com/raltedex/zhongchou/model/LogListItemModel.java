/*
 * Mutable holder for one list entry made only of String fields, each exposed through a direct
 * get/set pair. Values such as money, point and score stay as text, so sums or comparisons require
 * parsing by the caller, who must also handle null when a field was never set.
 */
package com.raltedex.zhongchou.model;

/**
 * Not Serializable and declares no constructor, so the default one leaves all ten fields null.
 */
public class LogListItemModel {
    private String deal_id;
    private String id;
    private String log_admin_id;
    private String log_info;
    private String log_time;
    private String money;
    private String point;
    private String score;
    private String type;
    private String user_id;

    public String getDeal_id() {
        return this.deal_id;
    }

    public String getId() {
        return this.id;
    }

    public String getLog_admin_id() {
        return this.log_admin_id;
    }

    public String getLog_info() {
        return this.log_info;
    }

    public String getLog_time() {
        return this.log_time;
    }

    public String getMoney() {
        return this.money;
    }

    public String getPoint() {
        return this.point;
    }

    public String getScore() {
        return this.score;
    }

    public String getType() {
        return this.type;
    }

    public String getUser_id() {
        return this.user_id;
    }

    public void setDeal_id(String deal_id) {
        this.deal_id = deal_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLog_admin_id(String log_admin_id) {
        this.log_admin_id = log_admin_id;
    }

    public void setLog_info(String log_info) {
        this.log_info = log_info;
    }

    /**
     * log_time is stored as given, without parsing into a date.
     */
    public void setLog_time(String log_time) {
        this.log_time = log_time;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * Any string is accepted; the class keeps no fixed set of type values.
     */
    public void setType(String type) {
        this.type = type;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
