/*
 * Holds one item's values, including a list of ImageModel objects and three int flags, through
 * direct get/set pairs with no validation. It implements Serializable with no declared
 * serialVersionUID, so the runtime derives one from the class structure. Changing the fields then
 * breaks reading instances serialized before the change.
 */
package com.raltedex.zhongchou.model;

import java.io.Serializable;
import java.util.List;

public class Project_itemModel implements Serializable {
    private String deal_id;
    private String delivery_fee;
    private String description;
    private String id;
    /**
     * Serializing an instance succeeds only if this list and each ImageModel in it are
     * serializable; otherwise writing throws NotSerializableException. Null until set.
     */
    private List<ImageModel> images_list;
    private int is_delivery;
    /**
     * is_limit_user is an int while limit_user is a String; this class does not check that one
     * agrees with the other.
     */
    private int is_limit_user;
    private int is_share;
    private String limit_user;
    /**
     * price, delivery_fee and share_fee are Strings, so no arithmetic or range check happens here.
     */
    private String price;
    private String repaid_day;
    private String share_fee;

    public String getDeal_id() {
        return this.deal_id;
    }

    public String getDelivery_fee() {
        return this.delivery_fee;
    }

    public String getDescription() {
        return this.description;
    }

    public String getId() {
        return this.id;
    }

    public List<ImageModel> getImages_list() {
        return this.images_list;
    }

    public int getIs_delivery() {
        return this.is_delivery;
    }

    public int getIs_limit_user() {
        return this.is_limit_user;
    }

    public int getIs_share() {
        return this.is_share;
    }

    public String getLimit_user() {
        return this.limit_user;
    }

    public String getPrice() {
        return this.price;
    }

    public String getRepaid_day() {
        return this.repaid_day;
    }

    public String getShare_fee() {
        return this.share_fee;
    }

    public void setDeal_id(String deal_id) {
        this.deal_id = deal_id;
    }

    public void setDelivery_fee(String delivery_fee) {
        this.delivery_fee = delivery_fee;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Stores the caller's list itself, so later changes to it show through getImages_list.
     */
    public void setImages_list(List<ImageModel> images_list) {
        this.images_list = images_list;
    }

    public void setIs_delivery(int is_delivery) {
        this.is_delivery = is_delivery;
    }

    public void setIs_limit_user(int is_limit_user) {
        this.is_limit_user = is_limit_user;
    }

    public void setIs_share(int is_share) {
        this.is_share = is_share;
    }

    public void setLimit_user(String limit_user) {
        this.limit_user = limit_user;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRepaid_day(String repaid_day) {
        this.repaid_day = repaid_day;
    }

    public void setShare_fee(String share_fee) {
        this.share_fee = share_fee;
    }
}
