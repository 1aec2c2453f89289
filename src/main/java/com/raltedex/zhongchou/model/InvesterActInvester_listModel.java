/*
 * Holds one user's profile record as a mutable bean. The fields cover contact and location, login
 * and timestamps, linked account ids and tokens, balances, verification state, identity documents
 * and investor status. Data goes in through the setters and comes out through the getters, which
 * store and return the same references with no parsing, conversion or checks. The fields are
 * independent of each other, so no setter changes another field and callers need no particular
 * order of calls. Unlike the other models in this package, the class does not implement
 * Serializable, so standard Java serialization of an instance throws NotSerializableException.
 */
package com.raltedex.zhongchou.model;

/**
 * 
 * 路演-投资人-投出去的钱
 *
 */
public class InvesterActInvester_listModel {

	/**
	 * The key is held as an int, so an instance whose id was never set reports 0 rather than null.
	 */
	private int id;
	private String email;
	private String mobile;
	private String user_name;
	private String image;
	private String province;
	private String city;
	private String code;
	/**
	 * The address is kept as plain text with no format check, so any string a caller passes is
	 * stored.
	 */
	private String login_ip;
	/**
	 * Times are kept as strings exactly as supplied. Nothing here parses or orders them, so
	 * comparing two records by time means the caller must parse them first.
	 */
	private String login_time;
	private String create_time;
	private String update_time;
	/**
	 * This count is held as a String, so a caller must parse it before doing arithmetic and must
	 * handle null or empty text.
	 */
	private String support_count;
	/**
	 * The sina_* and tencent_* fields form parallel groups of id, url, token and secret. Each
	 * field is set on its own, so filling one group leaves the other untouched.
	 */
	private String sina_id;
	private String sina_url;
	private String sina_token;
	private String sina_secret;
	private String wx_openid;
	private String tencent_id;
	private String tencent_url;
	private String tencent_token;
	private String tencent_secret;
	/**
	 * Amounts such as money and mortgage_money are Strings, not a numeric type, so sums or
	 * comparisons need parsing. A null or blank value is passed through unchanged.
	 */
	private String money;
	private String mortgage_money;
	private String intro;
	private String sex;
	/**
	 * Flag-like fields such as is_effect, verify, is_bank and password_verify are Strings. They
	 * are compared as text, not as booleans, and a null field needs a null-safe comparison.
	 */
	private String is_effect;
	private String verify;
	private String verify_time;
	private String verify_setting;
	private String verify_setting_time;
	private String ex_real_name;
	private String ex_contact;
	private String ex_account_bank;
	private String ex_account_info;
	private String ex_qq;
	private String is_bank;
	private String password_verify;
	private String user_level;
	private String user_level_icon;
	/**
	 * An int that was never set reads 0, and 0 is none of the codes listed beside this field.
	 */
	private int is_investor;// 1:表示是领投人3：表示是跟投人 2：表示认证中

	/**
	 * Person identity fields (name, number, positive and nagative images) come first, then
	 * business fields (name, code, licence, tax). This class neither links the two groups nor
	 * requires either of them.
	 */
	private String identify_name;
	private String identify_number;
	private String identify_positive_image;
	private String identify_nagative_image;
	private String identify_business_name;
	private String identify_business_code;
	private String identify_business_licence;
	private String identify_business_tax;

	/**
	 * These status values are text that is kept apart from the int is_investor, so changing one
	 * does not update the others.
	 */
	private String is_has_send_success;
	private String investor_status;
	private String investor_status_send;

	/**
	 * This int defaults to 0 until setUser_type runs.
	 */
	private int user_type;

	/**
	 * Counts are held as Strings, like support_count above, so callers parse them before using
	 * them as numbers.
	 */
	private String break_num;
	private String focus_count;
	private String integrate_id;
	private String build_count;

	/**
	 * The getters from here on return the stored field directly. For a field that was never set, a
	 * String getter returns null and an int getter returns 0.
	 */
	public String getBreak_num() {
		return break_num;
	}

	public String getBuild_count() {
		return build_count;
	}

	public String getCity() {
		return city;
	}

	public String getCode() {
		return code;
	}

	public String getCreate_time() {
		return create_time;
	}

	public String getEmail() {
		return email;
	}

	public String getEx_account_bank() {
		return ex_account_bank;
	}

	public String getEx_account_info() {
		return ex_account_info;
	}

	public String getEx_contact() {
		return ex_contact;
	}

	public String getEx_qq() {
		return ex_qq;
	}

	public String getEx_real_name() {
		return ex_real_name;
	}

	public String getFocus_count() {
		return focus_count;
	}

	/**
	 * The only int getters are this one, getIs_investor and getUser_type, and each can return 0
	 * for an unset record.
	 */
	public int getId() {
		return id;
	}

	public String getIdentify_business_code() {
		return identify_business_code;
	}

	public String getIdentify_business_licence() {
		return identify_business_licence;
	}

	public String getIdentify_business_name() {
		return identify_business_name;
	}

	public String getIdentify_business_tax() {
		return identify_business_tax;
	}

	public String getIdentify_nagative_image() {
		return identify_nagative_image;
	}

	public String getIdentify_name() {
		return identify_name;
	}

	public String getIdentify_number() {
		return identify_number;
	}

	public String getIdentify_positive_image() {
		return identify_positive_image;
	}

	public String getImage() {
		return image;
	}

	public String getIntegrate_id() {
		return integrate_id;
	}

	public String getIntro() {
		return intro;
	}

	public String getInvestor_status() {
		return investor_status;
	}

	public String getInvestor_status_send() {
		return investor_status_send;
	}

	public String getIs_bank() {
		return is_bank;
	}

	public String getIs_effect() {
		return is_effect;
	}

	public String getIs_has_send_success() {
		return is_has_send_success;
	}

	/**
	 * This returns whatever int was last stored, so a caller that branches on the codes should
	 * also handle 0 and other values.
	 */
	public int getIs_investor() {
		return is_investor;
	}

	public String getLogin_ip() {
		return login_ip;
	}

	public String getLogin_time() {
		return login_time;
	}

	public String getMobile() {
		return mobile;
	}

	public String getMoney() {
		return money;
	}

	public String getMortgage_money() {
		return mortgage_money;
	}

	public String getPassword_verify() {
		return password_verify;
	}

	public String getProvince() {
		return province;
	}

	public String getSex() {
		return sex;
	}

	public String getSina_id() {
		return sina_id;
	}

	public String getSina_secret() {
		return sina_secret;
	}

	public String getSina_token() {
		return sina_token;
	}

	public String getSina_url() {
		return sina_url;
	}

	/**
	 * The value comes back as text, so something like "12" must be parsed before use as a number.
	 */
	public String getSupport_count() {
		return support_count;
	}

	public String getTencent_id() {
		return tencent_id;
	}

	public String getTencent_secret() {
		return tencent_secret;
	}

	public String getTencent_token() {
		return tencent_token;
	}

	public String getTencent_url() {
		return tencent_url;
	}

	public String getUpdate_time() {
		return update_time;
	}

	public String getUser_level() {
		return user_level;
	}

	public String getUser_level_icon() {
		return user_level_icon;
	}

	public String getUser_name() {
		return user_name;
	}

	public int getUser_type() {
		return user_type;
	}

	public String getVerify() {
		return verify;
	}

	public String getVerify_setting() {
		return verify_setting;
	}

	public String getVerify_setting_time() {
		return verify_setting_time;
	}

	public String getVerify_time() {
		return verify_time;
	}

	public String getWx_openid() {
		return wx_openid;
	}

	/**
	 * The setters from here on assign the argument as given, with no trimming, validation or null
	 * check, so passing null resets the field.
	 */
	public void setBreak_num(String break_num) {
		this.break_num = break_num;
	}

	public void setBuild_count(String build_count) {
		this.build_count = build_count;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setEx_account_bank(String ex_account_bank) {
		this.ex_account_bank = ex_account_bank;
	}

	public void setEx_account_info(String ex_account_info) {
		this.ex_account_info = ex_account_info;
	}

	public void setEx_contact(String ex_contact) {
		this.ex_contact = ex_contact;
	}

	public void setEx_qq(String ex_qq) {
		this.ex_qq = ex_qq;
	}

	public void setEx_real_name(String ex_real_name) {
		this.ex_real_name = ex_real_name;
	}

	public void setFocus_count(String focus_count) {
		this.focus_count = focus_count;
	}

	/**
	 * Any int is accepted, including 0 or a negative number, and nothing checks that it is unique.
	 */
	public void setId(int id) {
		this.id = id;
	}

	public void setIdentify_business_code(String identify_business_code) {
		this.identify_business_code = identify_business_code;
	}

	public void setIdentify_business_licence(String identify_business_licence) {
		this.identify_business_licence = identify_business_licence;
	}

	public void setIdentify_business_name(String identify_business_name) {
		this.identify_business_name = identify_business_name;
	}

	public void setIdentify_business_tax(String identify_business_tax) {
		this.identify_business_tax = identify_business_tax;
	}

	public void setIdentify_nagative_image(String identify_nagative_image) {
		this.identify_nagative_image = identify_nagative_image;
	}

	public void setIdentify_name(String identify_name) {
		this.identify_name = identify_name;
	}

	public void setIdentify_number(String identify_number) {
		this.identify_number = identify_number;
	}

	public void setIdentify_positive_image(String identify_positive_image) {
		this.identify_positive_image = identify_positive_image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setIntegrate_id(String integrate_id) {
		this.integrate_id = integrate_id;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public void setInvestor_status(String investor_status) {
		this.investor_status = investor_status;
	}

	public void setInvestor_status_send(String investor_status_send) {
		this.investor_status_send = investor_status_send;
	}

	public void setIs_bank(String is_bank) {
		this.is_bank = is_bank;
	}

	public void setIs_effect(String is_effect) {
		this.is_effect = is_effect;
	}

	public void setIs_has_send_success(String is_has_send_success) {
		this.is_has_send_success = is_has_send_success;
	}

	/**
	 * Any int is stored, including values outside the codes documented on the field.
	 */
	public void setIs_investor(int is_investor) {
		this.is_investor = is_investor;
	}

	public void setLogin_ip(String login_ip) {
		this.login_ip = login_ip;
	}

	public void setLogin_time(String login_time) {
		this.login_time = login_time;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	/**
	 * The amount text is stored unparsed, so "abc" is accepted here and only fails later in a
	 * caller that parses it.
	 */
	public void setMoney(String money) {
		this.money = money;
	}

	public void setMortgage_money(String mortgage_money) {
		this.mortgage_money = mortgage_money;
	}

	public void setPassword_verify(String password_verify) {
		this.password_verify = password_verify;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setSina_id(String sina_id) {
		this.sina_id = sina_id;
	}

	public void setSina_secret(String sina_secret) {
		this.sina_secret = sina_secret;
	}

	public void setSina_token(String sina_token) {
		this.sina_token = sina_token;
	}

	public void setSina_url(String sina_url) {
		this.sina_url = sina_url;
	}

	public void setSupport_count(String support_count) {
		this.support_count = support_count;
	}

	public void setTencent_id(String tencent_id) {
		this.tencent_id = tencent_id;
	}

	public void setTencent_secret(String tencent_secret) {
		this.tencent_secret = tencent_secret;
	}

	public void setTencent_token(String tencent_token) {
		this.tencent_token = tencent_token;
	}

	public void setTencent_url(String tencent_url) {
		this.tencent_url = tencent_url;
	}

	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}

	public void setUser_level(String user_level) {
		this.user_level = user_level;
	}

	public void setUser_level_icon(String user_level_icon) {
		this.user_level_icon = user_level_icon;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	/**
	 * Any int is stored and nothing ties it to is_investor.
	 */
	public void setUser_type(int user_type) {
		this.user_type = user_type;
	}

	public void setVerify(String verify) {
		this.verify = verify;
	}

	public void setVerify_setting(String verify_setting) {
		this.verify_setting = verify_setting;
	}

	public void setVerify_setting_time(String verify_setting_time) {
		this.verify_setting_time = verify_setting_time;
	}

	public void setVerify_time(String verify_time) {
		this.verify_time = verify_time;
	}

	/**
	 * As with the other setters, a null argument clears the stored value.
	 */
	public void setWx_openid(String wx_openid) {
		this.wx_openid = wx_openid;
	}

}
