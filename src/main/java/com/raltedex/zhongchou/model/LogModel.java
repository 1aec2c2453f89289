/*
 * Groups one entry's String fields with a nested list of LogCommentModel objects, all reached
 * through direct get/set pairs. The list reference is stored and returned without copying. A
 * caller that adds to or removes from getComment_list() therefore changes this model's list, and
 * the list is null until setComment_list is called. comment_count is a separate String that
 * nothing here ties to the list's size.
 */
package com.raltedex.zhongchou.model;

import java.util.List;

public class LogModel {
    private String comment_count;
    /**
     * Null by default, so code reading it should check for null before iterating; an empty list is
     * a separate, valid state.
     */
    private List<LogCommentModel> comment_list;
    private String create_time;
    private String deal_id;
    private String id;
    private String image;
    private String log_info;
    /**
     * A String like the rest; this class does not derive it from the list or from comment_count.
     */
    private String more_comment;
    private String online_time;
    private String online_time_key;
    private String pass_time;
    private String source_vedio;
    private String user_id;
    private String user_name;
    private String vedio;

    public String getComment_count() {
        return this.comment_count;
    }

    public List<LogCommentModel> getComment_list() {
        return this.comment_list;
    }

    public String getCreate_time() {
        return this.create_time;
    }

    public String getDeal_id() {
        return this.deal_id;
    }

    public String getId() {
        return this.id;
    }

    public String getImage() {
        return this.image;
    }

    public String getLog_info() {
        return this.log_info;
    }

    public String getMore_comment() {
        return this.more_comment;
    }

    public String getOnline_time() {
        return this.online_time;
    }

    public String getOnline_time_key() {
        return this.online_time_key;
    }

    public String getPass_time() {
        return this.pass_time;
    }

    public String getSource_vedio() {
        return this.source_vedio;
    }

    public String getUser_id() {
        return this.user_id;
    }

    public String getUser_name() {
        return this.user_name;
    }

    public String getVedio() {
        return this.vedio;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    /**
     * Keeps the given list itself, so later changes made through the caller's reference are
     * visible here too.
     */
    public void setComment_list(List<LogCommentModel> comment_list) {
        this.comment_list = comment_list;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDeal_id(String deal_id) {
        this.deal_id = deal_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLog_info(String log_info) {
        this.log_info = log_info;
    }

    public void setMore_comment(String more_comment) {
        this.more_comment = more_comment;
    }

    public void setOnline_time(String online_time) {
        this.online_time = online_time;
    }

    public void setOnline_time_key(String online_time_key) {
        this.online_time_key = online_time_key;
    }

    public void setPass_time(String pass_time) {
        this.pass_time = pass_time;
    }

    public void setSource_vedio(String source_vedio) {
        this.source_vedio = source_vedio;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    /**
     * vedio and source_vedio are stored independently; setting one does not change the other.
     */
    public void setVedio(String vedio) {
        this.vedio = vedio;
    }
}
