/*
 * Holds one project record in which every field, including counts, flags, times and amounts, is
 * stored as a String. Accessors read and write fields directly, with one exception:
 * getSupport_amount prefixes the stored value with a currency sign, so it returns display text
 * rather than the raw field. Because of that, the getter and setter of support_amount are not
 * inverses, unlike every other pair. The class does not implement Serializable. Numeric or date
 * handling on any field needs parsing by the caller, which must also cope with null for a field
 * never set.
 */
package com.raltedex.zhongchou.model;

public class Uc_account_projectActDeal_listModel {
    /**
     * id and cate_id are text, so comparing them as numbers needs parsing; as Strings, "10" sorts
     * before "9".
     */
    private String id;
    private String cate_id;
    private String sort;
    /**
     * is_delete and the other is_ fields are String flags, so a test must compare text with equals
     * rather than ==, since == checks object identity.
     */
    private String is_delete;
    private String name;
    private String tags;
    private String tags_match;
    private String tags_match_row;
    private String brief;
    private String description;

    private String deal_extra_cache;
    private String name_match;
    private String name_match_row;
    private String create_time;
    private String user_id;
    private String user_name;
    /**
     * begin_time, end_time and the other times are kept as text, and nothing here checks that
     * begin_time precedes end_time.
     */
    private String begin_time;
    private String end_time;
    private String success_time;
    /**
     * Counts like comment_count, focus_count and view_count are Strings, so incrementing one means
     * parsing, adding and writing back through the setter.
     */
    private String comment_count;

    private String is_success;
    private String is_effect;
    private String is_recommend;
    private String focus_count;

    private String view_count;
    private String deal_days;
    private String status;
    /**
     * support_amount holds the raw amount; only the getter adds the currency prefix.
     */
    private String support_amount;

    private String support_count;
    private String user_level;
    private String log_count;
    /**
     * vedio and source_vedio are separate fields; nothing here copies one to the other.
     */
    private String vedio;
    private String pay_radio;
    private String is_classic;
    private String is_edit;
    private String delivery_fee_amount;
    private String is_support_print;
    private String description_1;
    private String limit_price;
    private String province;
    private String city;
    private String pay_amount;
    private String is_has_send_success;
    private String seo_title;
    private String seo_keyword;
    private String seo_description;
    private String adv_image;
    private String source_vedio;
    /**
     * image and adv_image are independent; setting one leaves the other unchanged.
     */
    private String image;

    /**
     * Returns the stored text unchanged, as every getter here does except getSupport_amount.
     */
    public String getAdv_image() {
        return adv_image;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public String getBrief() {
        return brief;
    }

    public String getCate_id() {
        return cate_id;
    }

    public String getCity() {
        return city;
    }

    public String getComment_count() {
        return comment_count;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDeal_days() {
        return deal_days;
    }

    public String getDeal_extra_cache() {
        return deal_extra_cache;
    }

    public String getDelivery_fee_amount() {
        return delivery_fee_amount;
    }

    public String getDescription() {
        return description;
    }

    public String getDescription_1() {
        return description_1;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getFocus_count() {
        return focus_count;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getIs_classic() {
        return is_classic;
    }

    public String getIs_delete() {
        return is_delete;
    }

    public String getIs_edit() {
        return is_edit;
    }

    public String getIs_effect() {
        return is_effect;
    }

    public String getIs_has_send_success() {
        return is_has_send_success;
    }

    public String getIs_recommend() {
        return is_recommend;
    }

    public String getIs_success() {
        return is_success;
    }

    public String getIs_support_print() {
        return is_support_print;
    }

    public String getLimit_price() {
        return limit_price;
    }

    public String getLog_count() {
        return log_count;
    }

    /**
     * name, name_match and name_match_row are stored separately; setName does not refresh the two
     * match fields.
     */
    public String getName() {
        return name;
    }

    public String getName_match() {
        return name_match;
    }

    public String getName_match_row() {
        return name_match_row;
    }

    /**
     * pay_amount is returned raw; unlike support_amount, it gets no currency sign.
     */
    public String getPay_amount() {
        return pay_amount;
    }

    /**
     * pay_radio is stored and returned as the same text; no numeric range is checked.
     */
    public String getPay_radio() {
        return pay_radio;
    }

    public String getProvince() {
        return province;
    }

    public String getSeo_description() {
        return seo_description;
    }

    public String getSeo_keyword() {
        return seo_keyword;
    }

    public String getSeo_title() {
        return seo_title;
    }

    public String getSort() {
        return sort;
    }

    public String getSource_vedio() {
        return source_vedio;
    }

    public String getStatus() {
        return status;
    }

    public String getSuccess_time() {
        return success_time;
    }

    /**
     * Concatenation prefixes the sign to the raw value: a stored "1500" returns "￥1500", and a
     * field never set returns "￥null", because Java string concatenation turns null into "null".
     * Passing this result back into setSupport_amount stores "￥1500", and the next read gives
     * "￥￥1500".
     */
    public String getSupport_amount() {
        return "￥" + support_amount;
    }

    /**
     * Returns support_count as stored, with no prefix, unlike getSupport_amount.
     */
    public String getSupport_count() {
        return support_count;
    }

    /**
     * Likewise tags, tags_match and tags_match_row are independent, so setTags leaves both match
     * fields as they were.
     */
    public String getTags() {
        return tags;
    }

    public String getTags_match() {
        return tags_match;
    }

    public String getTags_match_row() {
        return tags_match_row;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_level() {
        return user_level;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getVedio() {
        return vedio;
    }

    public String getView_count() {
        return view_count;
    }

    /**
     * Setters store any text, including null or an empty string, without checks.
     */
    public void setAdv_image(String adv_image) {
        this.adv_image = adv_image;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDeal_days(String deal_days) {
        this.deal_days = deal_days;
    }

    public void setDeal_extra_cache(String deal_extra_cache) {
        this.deal_extra_cache = deal_extra_cache;
    }

    public void setDelivery_fee_amount(String delivery_fee_amount) {
        this.delivery_fee_amount = delivery_fee_amount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescription_1(String description_1) {
        this.description_1 = description_1;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setFocus_count(String focus_count) {
        this.focus_count = focus_count;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIs_classic(String is_classic) {
        this.is_classic = is_classic;
    }

    /**
     * Any text is accepted for is_delete; nothing restricts it to particular flag values.
     */
    public void setIs_delete(String is_delete) {
        this.is_delete = is_delete;
    }

    public void setIs_edit(String is_edit) {
        this.is_edit = is_edit;
    }

    public void setIs_effect(String is_effect) {
        this.is_effect = is_effect;
    }

    public void setIs_has_send_success(String is_has_send_success) {
        this.is_has_send_success = is_has_send_success;
    }

    public void setIs_recommend(String is_recommend) {
        this.is_recommend = is_recommend;
    }

    public void setIs_success(String is_success) {
        this.is_success = is_success;
    }

    public void setIs_support_print(String is_support_print) {
        this.is_support_print = is_support_print;
    }

    /**
     * limit_price is stored without the currency prefix that getSupport_amount adds, and its
     * getter adds none.
     */
    public void setLimit_price(String limit_price) {
        this.limit_price = limit_price;
    }

    public void setLog_count(String log_count) {
        this.log_count = log_count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setName_match(String name_match) {
        this.name_match = name_match;
    }

    public void setName_match_row(String name_match_row) {
        this.name_match_row = name_match_row;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }

    public void setPay_radio(String pay_radio) {
        this.pay_radio = pay_radio;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSeo_description(String seo_description) {
        this.seo_description = seo_description;
    }

    public void setSeo_keyword(String seo_keyword) {
        this.seo_keyword = seo_keyword;
    }

    public void setSeo_title(String seo_title) {
        this.seo_title = seo_title;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setSource_vedio(String source_vedio) {
        this.source_vedio = source_vedio;
    }

    /**
     * status is free text; no set of allowed values is enforced here.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setSuccess_time(String success_time) {
        this.success_time = success_time;
    }

    /**
     * Stores the value as given; a value already carrying the sign is read back with the sign
     * twice, since getSupport_amount adds one on every read.
     */
    public void setSupport_amount(String support_amount) {
        this.support_amount = support_amount;
    }

    public void setSupport_count(String support_count) {
        this.support_count = support_count;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setTags_match(String tags_match) {
        this.tags_match = tags_match;
    }

    public void setTags_match_row(String tags_match_row) {
        this.tags_match_row = tags_match_row;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_level(String user_level) {
        this.user_level = user_level;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setVedio(String vedio) {
        this.vedio = vedio;
    }

    /**
     * Stores the count text as given; a non-numeric value is accepted and only fails when a caller
     * parses it.
     */
    public void setView_count(String view_count) {
        this.view_count = view_count;
    }

}
