/*
 * Carries one comment entry as plain String fields, each read and replaced through a matching
 * get/set pair with no checks or conversions. Identifier-like values such as id, pid and log_id
 * are Strings too, so comparing two of them needs equals rather than ==, and any ordering or
 * numeric test requires the caller to parse them. Unlike LeaderInfoModel, it does not implement
 * Serializable.
 */
package com.raltedex.zhongchou.model;

/**
 * LogModel holds a list of these, so an instance reached through LogModel.getComment_list is the
 * same object the list stores, and changes made through its setters show up there.
 */
public class LogCommentModel {
    private String content;
    private String create_time;
    private String deal_id;
    private String deal_info_cache;
    private String deal_user_id;
    private String deal_user_name;
    private String id;
    private String log_id;
    private String pid;
    /**
     * reply_user_id and reply_user_name are set independently, so nothing here keeps them
     * consistent with each other.
     */
    private String reply_user_id;
    private String reply_user_name;
    private String user_id;
    private String user_name;

    public String getContent() {
        return this.content;
    }

    public String getCreate_time() {
        return this.create_time;
    }

    public String getDeal_id() {
        return this.deal_id;
    }

    public String getDeal_info_cache() {
        return this.deal_info_cache;
    }

    public String getDeal_user_id() {
        return this.deal_user_id;
    }

    public String getDeal_user_name() {
        return this.deal_user_name;
    }

    public String getId() {
        return this.id;
    }

    public String getLog_id() {
        return this.log_id;
    }

    public String getPid() {
        return this.pid;
    }

    public String getReply_user_id() {
        return this.reply_user_id;
    }

    public String getReply_user_name() {
        return this.reply_user_name;
    }

    public String getUser_id() {
        return this.user_id;
    }

    public String getUser_name() {
        return this.user_name;
    }

    /**
     * Stores content unchanged; no trimming, length limit or escaping is applied.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDeal_id(String deal_id) {
        this.deal_id = deal_id;
    }

    public void setDeal_info_cache(String deal_info_cache) {
        this.deal_info_cache = deal_info_cache;
    }

    public void setDeal_user_id(String deal_user_id) {
        this.deal_user_id = deal_user_id;
    }

    public void setDeal_user_name(String deal_user_name) {
        this.deal_user_name = deal_user_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setReply_user_id(String reply_user_id) {
        this.reply_user_id = reply_user_id;
    }

    public void setReply_user_name(String reply_user_name) {
        this.reply_user_name = reply_user_name;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
