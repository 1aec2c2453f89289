package com.raltedex.zhongchou.model;

/**
 * Holds one deal record. Every field except isCheck is a String, including counts, amounts, times
 * and the is_ flags. Nothing here parses or checks them, so callers must convert values themselves
 * and must handle null, since each field stays null until its setter runs.
 */
public class RecommendProjectActEffective_deal_infoModel {
	/**
	 * Accessor names copy the field names underscores and all, e.g. getDeal_days for deal_days, so
	 * renaming a field means renaming its getter and setter to match.
	 */
	private String adv_image;
	private String attach;
	/**
	 * Times are kept as text with no format enforced. Comparing begin_time and end_time as strings
	 * orders them correctly only when both use the same fixed-width form.
	 */
	private String begin_time;
	 private String brief;
	 private String business_address;
	  private String business_create_time;
	  private String business_descripe;
	  private String business_employee_num;
	  private String business_is_exist;
	  private String business_name;
	  private String business_pay_type;
	  private String business_stock_type;
	  private String cate_id;
	  private String city;
	  /**
	   * Counts are text. Sorting them as strings puts "12" before "9", so parse them before any
	   * numeric comparison.
	   */
	  private String comment_count;
	  private String create_time;
	  private String deal_backgroundColor_image;
	  private String deal_background_image;
	  private String deal_days;
	  private String deal_extra_cache;
	  /**
	   * Amounts are kept as strings, so no rounding happens here. Any arithmetic needs a parse
	   * first, and an empty or null value will not parse.
	   */
	  private String delivery_fee_amount;
	  private String description;
	 /**
	  * description_1 to description_7 are separate fields, not a list. An unset slot reads as null
	  * rather than empty, and adding an eighth means a new field plus its getter and setter.
	  */
	 private String description_1;
	 private String description_2;
	 private String description_3;
	 private String description_4;
	  private String description_5;
	  private String description_6;
	  private String description_7;
	  private String end_time;
	  private String focus_count;
	  private String gen_num;
	  private String has_another_project;
	  private String history;
	  /**
	   * id is text, so comparing two records' ids must use equals, not ==.
	   */
	  private String id;
	  private String image;
	  private String investor_authority;
	  private String investor_edit;
	  private String invote_money;
	   private String invote_num;
	   /**
	    * The is_ flags are strings. Test them by calling equals on a constant so an unset (null)
	    * flag gives false instead of a NullPointerException.
	    */
	   private String is_classic;
	    private String is_delete;
	    private String is_edit;
	    private String is_effect;
	  private String is_has_send_success;
	    private String is_recommend;
	    private String is_success;
	    private String is_support_print;
	   private String limit_price;
	  private String log_count;
	  private String mine_stock;
	  private String name;
	    private String name_match;
	    private String name_match_row;
	    private String pay_amount;
	     private String pay_end_time;
	    private String pay_radio;
	     private String plan;
	   private String project_step;
	     private String province;
	    private String seo_description;
	   private String seo_keyword;
	    private String seo_title;
	    private String sort;
	    private String source_vedio;
	    private String status;
	    private String stock;
	    private String success_time;
	    private String support_amount;
	   private String support_count;
	   private String tags;
	   private String tags_match;
	   private String tags_match_row;
	   private String transfer_share;
	   private String type;
	   private String unstock;
	   private String user_id;
	  private String user_level;
	   private String user_name;
	   private String vedio;
	   private String view_count;
	   private String virtual_num;
	   private String virtual_price;
	  private String xun_num;
	  /**
	   * This is the only non-String field. It starts false and changes only through setCheck. Its
	   * accessors are isCheck/setCheck, so by JavaBeans naming the property is "check", not
	   * "isCheck".
	   */
	  private boolean isCheck = false;
	  
	/**
	 * @return the isCheck
	 */
	public boolean isCheck() {
		return isCheck;
	}
	/**
	 * @param isCheck the isCheck to set
	 */
	public void setCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}
	/**
	 * @return the adv_image
	 */
	public String getAdv_image() {
		// Getters return the stored value unchanged, with no substitute for null.
		return adv_image;
	}
	/**
	 * @return the attach
	 */
	public String getAttach() {
		return attach;
	}
	/**
	 * @return the begin_time
	 */
	public String getBegin_time() {
		return begin_time;
	}
	/**
	 * @return the brief
	 */
	public String getBrief() {
		return brief;
	}
	/**
	 * @return the business_address
	 */
	public String getBusiness_address() {
		return business_address;
	}
	/**
	 * @return the business_create_time
	 */
	public String getBusiness_create_time() {
		return business_create_time;
	}
	/**
	 * @return the business_descripe
	 */
	public String getBusiness_descripe() {
		return business_descripe;
	}
	/**
	 * @return the business_employee_num
	 */
	public String getBusiness_employee_num() {
		return business_employee_num;
	}
	/**
	 * @return the business_is_exist
	 */
	public String getBusiness_is_exist() {
		return business_is_exist;
	}
	/**
	 * @return the business_name
	 */
	public String getBusiness_name() {
		return business_name;
	}
	/**
	 * @return the business_pay_type
	 */
	public String getBusiness_pay_type() {
		return business_pay_type;
	}
	/**
	 * @return the business_stock_type
	 */
	public String getBusiness_stock_type() {
		return business_stock_type;
	}
	/**
	 * @return the cate_id
	 */
	public String getCate_id() {
		return cate_id;
	}
	/**
	 * @return the city
	 */
	public String getCity() {
		return city;
	}
	/**
	 * @return the comment_count
	 */
	public String getComment_count() {
		return comment_count;
	}
	/**
	 * @return the create_time
	 */
	public String getCreate_time() {
		return create_time;
	}
	/**
	 * @return the deal_backgroundColor_image
	 */
	public String getDeal_backgroundColor_image() {
		return deal_backgroundColor_image;
	}
	/**
	 * @return the deal_background_image
	 */
	public String getDeal_background_image() {
		return deal_background_image;
	}
	/**
	 * @return the deal_days
	 */
	public String getDeal_days() {
		return deal_days;
	}
	/**
	 * @return the deal_extra_cache
	 */
	public String getDeal_extra_cache() {
		return deal_extra_cache;
	}
	/**
	 * @return the delivery_fee_amount
	 */
	public String getDelivery_fee_amount() {
		return delivery_fee_amount;
	}
	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}
	/**
	 * @return the description_1
	 */
	public String getDescription_1() {
		return description_1;
	}
	/**
	 * @return the description_2
	 */
	public String getDescription_2() {
		return description_2;
	}
	/**
	 * @return the description_3
	 */
	public String getDescription_3() {
		return description_3;
	}
	/**
	 * @return the description_4
	 */
	public String getDescription_4() {
		return description_4;
	}
	/**
	 * @return the description_5
	 */
	public String getDescription_5() {
		return description_5;
	}
	/**
	 * @return the description_6
	 */
	public String getDescription_6() {
		return description_6;
	}
	/**
	 * @return the description_7
	 */
	public String getDescription_7() {
		return description_7;
	}
	/**
	 * @return the end_time
	 */
	public String getEnd_time() {
		return end_time;
	}
	/**
	 * @return the focus_count
	 */
	public String getFocus_count() {
		return focus_count;
	}
	/**
	 * @return the gen_num
	 */
	public String getGen_num() {
		return gen_num;
	}
	/**
	 * @return the has_another_project
	 */
	public String getHas_another_project() {
		return has_another_project;
	}
	/**
	 * @return the history
	 */
	public String getHistory() {
		return history;
	}
	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}
	/**
	 * @return the image
	 */
	public String getImage() {
		return image;
	}
	/**
	 * @return the investor_authority
	 */
	public String getInvestor_authority() {
		return investor_authority;
	}
	/**
	 * @return the investor_edit
	 */
	public String getInvestor_edit() {
		return investor_edit;
	}
	/**
	 * @return the invote_money
	 */
	public String getInvote_money() {
		return invote_money;
	}
	/**
	 * @return the invote_num
	 */
	public String getInvote_num() {
		return invote_num;
	}
	/**
	 * @return the is_classic
	 */
	public String getIs_classic() {
		return is_classic;
	}
	/**
	 * @return the is_delete
	 */
	public String getIs_delete() {
		return is_delete;
	}
	/**
	 * @return the is_edit
	 */
	public String getIs_edit() {
		return is_edit;
	}
	/**
	 * @return the is_effect
	 */
	public String getIs_effect() {
		return is_effect;
	}
	/**
	 * @return the is_has_send_success
	 */
	public String getIs_has_send_success() {
		return is_has_send_success;
	}
	/**
	 * @return the is_recommend
	 */
	public String getIs_recommend() {
		return is_recommend;
	}
	/**
	 * @return the is_success
	 */
	public String getIs_success() {
		return is_success;
	}
	/**
	 * @return the is_support_print
	 */
	public String getIs_support_print() {
		return is_support_print;
	}
	/**
	 * @return the limit_price
	 */
	public String getLimit_price() {
		return limit_price;
	}
	/**
	 * @return the log_count
	 */
	public String getLog_count() {
		return log_count;
	}
	/**
	 * @return the mine_stock
	 */
	public String getMine_stock() {
		return mine_stock;
	}
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	/**
	 * @return the name_match
	 */
	public String getName_match() {
		return name_match;
	}
	/**
	 * @return the name_match_row
	 */
	public String getName_match_row() {
		return name_match_row;
	}
	/**
	 * @return the pay_amount
	 */
	public String getPay_amount() {
		return pay_amount;
	}
	/**
	 * @return the pay_end_time
	 */
	public String getPay_end_time() {
		return pay_end_time;
	}
	/**
	 * @return the pay_radio
	 */
	public String getPay_radio() {
		return pay_radio;
	}
	/**
	 * @return the plan
	 */
	public String getPlan() {
		return plan;
	}
	/**
	 * @return the project_step
	 */
	public String getProject_step() {
		return project_step;
	}
	/**
	 * @return the province
	 */
	public String getProvince() {
		return province;
	}
	/**
	 * @return the seo_description
	 */
	public String getSeo_description() {
		return seo_description;
	}
	/**
	 * @return the seo_keyword
	 */
	public String getSeo_keyword() {
		return seo_keyword;
	}
	/**
	 * @return the seo_title
	 */
	public String getSeo_title() {
		return seo_title;
	}
	/**
	 * @return the sort
	 */
	public String getSort() {
		return sort;
	}
	/**
	 * @return the source_vedio
	 */
	public String getSource_vedio() {
		return source_vedio;
	}
	/**
	 * @return the status
	 */
	public String getStatus() {
		return status;
	}
	/**
	 * @return the stock
	 */
	public String getStock() {
		return stock;
	}
	/**
	 * @return the success_time
	 */
	public String getSuccess_time() {
		return success_time;
	}
	/**
	 * @return the support_amount
	 */
	public String getSupport_amount() {
		return support_amount;
	}
	/**
	 * @return the support_count
	 */
	public String getSupport_count() {
		return support_count;
	}
	/**
	 * @return the tags
	 */
	public String getTags() {
		return tags;
	}
	/**
	 * @return the tags_match
	 */
	public String getTags_match() {
		return tags_match;
	}
	/**
	 * @return the tags_match_row
	 */
	public String getTags_match_row() {
		return tags_match_row;
	}
	/**
	 * @return the transfer_share
	 */
	public String getTransfer_share() {
		return transfer_share;
	}
	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}
	/**
	 * @return the unstock
	 */
	public String getUnstock() {
		return unstock;
	}
	/**
	 * @return the user_id
	 */
	public String getUser_id() {
		return user_id;
	}
	/**
	 * @return the user_level
	 */
	public String getUser_level() {
		return user_level;
	}
	/**
	 * @return the user_name
	 */
	public String getUser_name() {
		return user_name;
	}
	/**
	 * @return the vedio
	 */
	public String getVedio() {
		return vedio;
	}
	/**
	 * @return the view_count
	 */
	public String getView_count() {
		return view_count;
	}
	/**
	 * @return the virtual_num
	 */
	public String getVirtual_num() {
		return virtual_num;
	}
	/**
	 * @return the virtual_price
	 */
	public String getVirtual_price() {
		return virtual_price;
	}
	/**
	 * @return the xun_num
	 */
	public String getXun_num() {
		return xun_num;
	}
	/**
	 * @param adv_image the adv_image to set
	 */
	public void setAdv_image(String adv_image) {
		// Setters store the argument without checks, so null and empty strings are accepted and
		// kept.
		this.adv_image = adv_image;
	}
	/**
	 * @param attach the attach to set
	 */
	public void setAttach(String attach) {
		this.attach = attach;
	}
	/**
	 * @param begin_time the begin_time to set
	 */
	public void setBegin_time(String begin_time) {
		this.begin_time = begin_time;
	}
	/**
	 * @param brief the brief to set
	 */
	public void setBrief(String brief) {
		this.brief = brief;
	}
	/**
	 * @param business_address the business_address to set
	 */
	public void setBusiness_address(String business_address) {
		this.business_address = business_address;
	}
	/**
	 * @param business_create_time the business_create_time to set
	 */
	public void setBusiness_create_time(String business_create_time) {
		this.business_create_time = business_create_time;
	}
	/**
	 * @param business_descripe the business_descripe to set
	 */
	public void setBusiness_descripe(String business_descripe) {
		this.business_descripe = business_descripe;
	}
	/**
	 * @param business_employee_num the business_employee_num to set
	 */
	public void setBusiness_employee_num(String business_employee_num) {
		this.business_employee_num = business_employee_num;
	}
	/**
	 * @param business_is_exist the business_is_exist to set
	 */
	public void setBusiness_is_exist(String business_is_exist) {
		this.business_is_exist = business_is_exist;
	}
	/**
	 * @param business_name the business_name to set
	 */
	public void setBusiness_name(String business_name) {
		this.business_name = business_name;
	}
	/**
	 * @param business_pay_type the business_pay_type to set
	 */
	public void setBusiness_pay_type(String business_pay_type) {
		this.business_pay_type = business_pay_type;
	}
	/**
	 * @param business_stock_type the business_stock_type to set
	 */
	public void setBusiness_stock_type(String business_stock_type) {
		this.business_stock_type = business_stock_type;
	}
	/**
	 * @param cate_id the cate_id to set
	 */
	public void setCate_id(String cate_id) {
		this.cate_id = cate_id;
	}
	/**
	 * @param city the city to set
	 */
	public void setCity(String city) {
		this.city = city;
	}
	/**
	 * @param comment_count the comment_count to set
	 */
	public void setComment_count(String comment_count) {
		this.comment_count = comment_count;
	}
	/**
	 * @param create_time the create_time to set
	 */
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
	/**
	 * @param deal_backgroundColor_image the deal_backgroundColor_image to set
	 */
	public void setDeal_backgroundColor_image(String deal_backgroundColor_image) {
		this.deal_backgroundColor_image = deal_backgroundColor_image;
	}
	/**
	 * @param deal_background_image the deal_background_image to set
	 */
	public void setDeal_background_image(String deal_background_image) {
		this.deal_background_image = deal_background_image;
	}
	/**
	 * @param deal_days the deal_days to set
	 */
	public void setDeal_days(String deal_days) {
		this.deal_days = deal_days;
	}
	/**
	 * @param deal_extra_cache the deal_extra_cache to set
	 */
	public void setDeal_extra_cache(String deal_extra_cache) {
		this.deal_extra_cache = deal_extra_cache;
	}
	/**
	 * @param delivery_fee_amount the delivery_fee_amount to set
	 */
	public void setDelivery_fee_amount(String delivery_fee_amount) {
		this.delivery_fee_amount = delivery_fee_amount;
	}
	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}
	/**
	 * @param description_1 the description_1 to set
	 */
	public void setDescription_1(String description_1) {
		this.description_1 = description_1;
	}
	/**
	 * @param description_2 the description_2 to set
	 */
	public void setDescription_2(String description_2) {
		this.description_2 = description_2;
	}
	/**
	 * @param description_3 the description_3 to set
	 */
	public void setDescription_3(String description_3) {
		this.description_3 = description_3;
	}
	/**
	 * @param description_4 the description_4 to set
	 */
	public void setDescription_4(String description_4) {
		this.description_4 = description_4;
	}
	/**
	 * @param description_5 the description_5 to set
	 */
	public void setDescription_5(String description_5) {
		this.description_5 = description_5;
	}
	/**
	 * @param description_6 the description_6 to set
	 */
	public void setDescription_6(String description_6) {
		this.description_6 = description_6;
	}
	/**
	 * @param description_7 the description_7 to set
	 */
	public void setDescription_7(String description_7) {
		this.description_7 = description_7;
	}
	/**
	 * @param end_time the end_time to set
	 */
	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}
	/**
	 * @param focus_count the focus_count to set
	 */
	public void setFocus_count(String focus_count) {
		this.focus_count = focus_count;
	}
	/**
	 * @param gen_num the gen_num to set
	 */
	public void setGen_num(String gen_num) {
		this.gen_num = gen_num;
	}
	/**
	 * @param has_another_project the has_another_project to set
	 */
	public void setHas_another_project(String has_another_project) {
		this.has_another_project = has_another_project;
	}
	/**
	 * @param history the history to set
	 */
	public void setHistory(String history) {
		this.history = history;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * @param image the image to set
	 */
	public void setImage(String image) {
		this.image = image;
	}
	/**
	 * @param investor_authority the investor_authority to set
	 */
	public void setInvestor_authority(String investor_authority) {
		this.investor_authority = investor_authority;
	}
	/**
	 * @param investor_edit the investor_edit to set
	 */
	public void setInvestor_edit(String investor_edit) {
		this.investor_edit = investor_edit;
	}
	/**
	 * @param invote_money the invote_money to set
	 */
	public void setInvote_money(String invote_money) {
		this.invote_money = invote_money;
	}
	/**
	 * @param invote_num the invote_num to set
	 */
	public void setInvote_num(String invote_num) {
		this.invote_num = invote_num;
	}
	/**
	 * @param is_classic the is_classic to set
	 */
	public void setIs_classic(String is_classic) {
		this.is_classic = is_classic;
	}
	/**
	 * @param is_delete the is_delete to set
	 */
	public void setIs_delete(String is_delete) {
		this.is_delete = is_delete;
	}
	/**
	 * @param is_edit the is_edit to set
	 */
	public void setIs_edit(String is_edit) {
		this.is_edit = is_edit;
	}
	/**
	 * @param is_effect the is_effect to set
	 */
	public void setIs_effect(String is_effect) {
		this.is_effect = is_effect;
	}
	/**
	 * @param is_has_send_success the is_has_send_success to set
	 */
	public void setIs_has_send_success(String is_has_send_success) {
		this.is_has_send_success = is_has_send_success;
	}
	/**
	 * @param is_recommend the is_recommend to set
	 */
	public void setIs_recommend(String is_recommend) {
		this.is_recommend = is_recommend;
	}
	/**
	 * @param is_success the is_success to set
	 */
	public void setIs_success(String is_success) {
		this.is_success = is_success;
	}
	/**
	 * @param is_support_print the is_support_print to set
	 */
	public void setIs_support_print(String is_support_print) {
		this.is_support_print = is_support_print;
	}
	/**
	 * @param limit_price the limit_price to set
	 */
	public void setLimit_price(String limit_price) {
		this.limit_price = limit_price;
	}
	/**
	 * @param log_count the log_count to set
	 */
	public void setLog_count(String log_count) {
		this.log_count = log_count;
	}
	/**
	 * @param mine_stock the mine_stock to set
	 */
	public void setMine_stock(String mine_stock) {
		this.mine_stock = mine_stock;
	}
	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * @param name_match the name_match to set
	 */
	public void setName_match(String name_match) {
		this.name_match = name_match;
	}
	/**
	 * @param name_match_row the name_match_row to set
	 */
	public void setName_match_row(String name_match_row) {
		this.name_match_row = name_match_row;
	}
	/**
	 * @param pay_amount the pay_amount to set
	 */
	public void setPay_amount(String pay_amount) {
		this.pay_amount = pay_amount;
	}
	/**
	 * @param pay_end_time the pay_end_time to set
	 */
	public void setPay_end_time(String pay_end_time) {
		this.pay_end_time = pay_end_time;
	}
	/**
	 * @param pay_radio the pay_radio to set
	 */
	public void setPay_radio(String pay_radio) {
		this.pay_radio = pay_radio;
	}
	/**
	 * @param plan the plan to set
	 */
	public void setPlan(String plan) {
		this.plan = plan;
	}
	/**
	 * @param project_step the project_step to set
	 */
	public void setProject_step(String project_step) {
		this.project_step = project_step;
	}
	/**
	 * @param province the province to set
	 */
	public void setProvince(String province) {
		this.province = province;
	}
	/**
	 * @param seo_description the seo_description to set
	 */
	public void setSeo_description(String seo_description) {
		this.seo_description = seo_description;
	}
	/**
	 * @param seo_keyword the seo_keyword to set
	 */
	public void setSeo_keyword(String seo_keyword) {
		this.seo_keyword = seo_keyword;
	}
	/**
	 * @param seo_title the seo_title to set
	 */
	public void setSeo_title(String seo_title) {
		this.seo_title = seo_title;
	}
	/**
	 * @param sort the sort to set
	 */
	public void setSort(String sort) {
		this.sort = sort;
	}
	/**
	 * @param source_vedio the source_vedio to set
	 */
	public void setSource_vedio(String source_vedio) {
		this.source_vedio = source_vedio;
	}
	/**
	 * @param status the status to set
	 */
	public void setStatus(String status) {
		this.status = status;
	}
	/**
	 * @param stock the stock to set
	 */
	public void setStock(String stock) {
		this.stock = stock;
	}
	/**
	 * @param success_time the success_time to set
	 */
	public void setSuccess_time(String success_time) {
		this.success_time = success_time;
	}
	/**
	 * @param support_amount the support_amount to set
	 */
	public void setSupport_amount(String support_amount) {
		this.support_amount = support_amount;
	}
	/**
	 * @param support_count the support_count to set
	 */
	public void setSupport_count(String support_count) {
		this.support_count = support_count;
	}
	/**
	 * @param tags the tags to set
	 */
	public void setTags(String tags) {
		this.tags = tags;
	}
	/**
	 * @param tags_match the tags_match to set
	 */
	public void setTags_match(String tags_match) {
		this.tags_match = tags_match;
	}
	/**
	 * @param tags_match_row the tags_match_row to set
	 */
	public void setTags_match_row(String tags_match_row) {
		this.tags_match_row = tags_match_row;
	}
	/**
	 * @param transfer_share the transfer_share to set
	 */
	public void setTransfer_share(String transfer_share) {
		this.transfer_share = transfer_share;
	}
	/**
	 * @param type the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}
	/**
	 * @param unstock the unstock to set
	 */
	public void setUnstock(String unstock) {
		this.unstock = unstock;
	}
	/**
	 * @param user_id the user_id to set
	 */
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	/**
	 * @param user_level the user_level to set
	 */
	public void setUser_level(String user_level) {
		this.user_level = user_level;
	}
	/**
	 * @param user_name the user_name to set
	 */
	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
	/**
	 * @param vedio the vedio to set
	 */
	public void setVedio(String vedio) {
		this.vedio = vedio;
	}
	/**
	 * @param view_count the view_count to set
	 */
	public void setView_count(String view_count) {
		this.view_count = view_count;
	}
	/**
	 * @param virtual_num the virtual_num to set
	 */
	public void setVirtual_num(String virtual_num) {
		this.virtual_num = virtual_num;
	}
	/**
	 * @param virtual_price the virtual_price to set
	 */
	public void setVirtual_price(String virtual_price) {
		this.virtual_price = virtual_price;
	}
	/**
	 * @param xun_num the xun_num to set
	 */
	public void setXun_num(String xun_num) {
		this.xun_num = xun_num;
	}
	  
	 
	 
}
