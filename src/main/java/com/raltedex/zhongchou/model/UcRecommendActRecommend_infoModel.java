/*
 * Holds one recommendation record as private fields with plain getters and setters and no checks.
 * Unlike SupportListModel it does not implement Serializable, so it cannot be passed through Java
 * object serialization as is.
 */
package com.raltedex.zhongchou.model;

public class UcRecommendActRecommend_infoModel {
    private String create_time;
    private String deal_id;
    private String deal_image;
    private String deal_name;
    /**
     * deal_type is the only int field; it reads as 0 until set, while every String field starts as
     * null.
     */
    private int deal_type;
    private String id;
    private String memo;
    private String recommend_user_id;
    private String user_id;

    /**
     * create_time is kept as text, so any date handling needs parsing by the caller.
     */
    public String getCreate_time() {
        return create_time;
    }

    public String getDeal_id() {
        return deal_id;
    }

    public String getDeal_image() {
        return deal_image;
    }

    public String getDeal_name() {
        return deal_name;
    }

    public int getDeal_type() {
        return deal_type;
    }

    public String getId() {
        return id;
    }

    public String getMemo() {
        return memo;
    }

    public String getRecommend_user_id() {
        return recommend_user_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDeal_id(String deal_id) {
        this.deal_id = deal_id;
    }

    public void setDeal_image(String deal_image) {
        this.deal_image = deal_image;
    }

    public void setDeal_name(String deal_name) {
        this.deal_name = deal_name;
    }

    /**
     * Stores any int unchanged; no range is enforced.
     */
    public void setDeal_type(int deal_type) {
        this.deal_type = deal_type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setRecommend_user_id(String recommend_user_id) {
        this.recommend_user_id = recommend_user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

}
