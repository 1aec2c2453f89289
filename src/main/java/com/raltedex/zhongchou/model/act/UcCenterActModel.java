/*
 * Holds a wide record on top of BaseModel: account fields, identity and business document values
 * given as strings, location and contact text, int status and flag fields, a double balance with a
 * separate formatted string, and a list of Cate_ListModel entries. Every member is a plain getter
 * or setter that stores or returns its value unchanged. Nothing validates, converts or derives one
 * field from another, so callers must keep related fields consistent themselves.
 */
package com.raltedex.zhongchou.model.act;

import com.raltedex.zhongchou.model.Cate_ListModel;

import java.util.List;

public class UcCenterActModel extends BaseModel
{
	/**
	 * id is a plain int and reads 0 when unset, so 0 cannot be told apart from a missing id here.
	 */
	private int id;
	private String user_name;
	private String user_pwd;
	private String email;
	/**
	 * sex, is_tg, is_investor, user_investor_status, status and view_tg are ints with no range
	 * check, and any int a setter receives is kept.
	 */
	private int sex;
	private String city;
	private String province;
	private String job;
	/**
	 * point is a String while score further down is an int; the two are set separately, and
	 * nothing here relates them.
	 */
	private String point;
	private String ex_real_name;
	private String intro;
	private int is_tg;
	private int is_investor;
	private String mobile;
	private int user_investor_status;
	/**
	 * The identify_ fields, including the two image fields, are separate strings with no link
	 * between them, so setting one leaves the others untouched.
	 */
	private String identify_number;
	private String identify_positive_image;
	private String identify_nagative_image;
	private String image;
	private int status;
	private String identify_business_name;
	private String identify_business_code;
	private String identify_business_tax;
	private String identify_business_licence;
	private String identify_name;
	private String status_express;
	/**
	 * weibo_list is a single String, not a collection, unlike cate_name.
	 */
	private String weibo_list;
	private String user_avatar;
	/**
	 * money is a double and money_format a separate String; setMoney does not update money_format,
	 * so the two can drift apart unless both are set.
	 */
	private double money;
	private int score;
	private String money_format;
	/**
	 * cate_name holds a List of Cate_ListModel rather than a single string, and setCate_name keeps
	 * the caller's list itself, so later edits to it show through getCate_name.
	 */
	private List<Cate_ListModel> cate_name;
	/**
	 * view_tg and is_tg are separate ints with their own accessors, and setting one does not
	 * change the other.
	 */
	private int view_tg;
	private String acct_url;
	/**
	 * create_time_format is stored as text only; no raw time value sits beside it in this class.
	 */
	private String create_time_format;
	/**
	 * The getters below run in alphabetical order of field name, and the setters follow in the
	 * same order, not in the order of the field declarations.
	 */
	public String getAcct_url()
	{
		return acct_url;
	}
	public List<Cate_ListModel> getCate_name()
	{
		return cate_name;
	}
	public String getCity()
	{
		return city;
	}
	public String getCreate_time_format()
	{
		return create_time_format;
	}
	public String getEmail()
	{
		return email;
	}
	public String getEx_real_name()
	{
		return ex_real_name;
	}
	public int getId()
	{
		return id;
	}
	public String getIdentify_business_code()
	{
		return identify_business_code;
	}
	public String getIdentify_business_licence()
	{
		return identify_business_licence;
	}
	public String getIdentify_business_name()
	{
		return identify_business_name;
	}
	public String getIdentify_business_tax()
	{
		return identify_business_tax;
	}
	public String getIdentify_nagative_image()
	{
		return identify_nagative_image;
	}
	public String getIdentify_name()
	{
		return identify_name;
	}
	public String getIdentify_number()
	{
		return identify_number;
	}
	public String getIdentify_positive_image()
	{
		return identify_positive_image;
	}
	public String getImage()
	{
		return image;
	}
	public String getIntro()
	{
		return intro;
	}
	public int getIs_investor()
	{
		return is_investor;
	}
	public int getIs_tg()
	{
		return is_tg;
	}
	public String getJob()
	{
		return job;
	}
	public String getMobile()
	{
		return mobile;
	}
	/**
	 * Returns 0.0 until setMoney is called, since the field is a primitive double.
	 */
	public double getMoney()
	{
		return money;
	}
	public String getMoney_format()
	{
		return money_format;
	}
	public String getPoint()
	{
		return point;
	}
	public String getProvince()
	{
		return province;
	}
	public int getScore()
	{
		return score;
	}
	public int getSex()
	{
		return sex;
	}
	public int getStatus()
	{
		return status;
	}
	public String getStatus_express()
	{
		return status_express;
	}
	public String getUser_avatar()
	{
		return user_avatar;
	}
	public int getUser_investor_status()
	{
		return user_investor_status;
	}
	public String getUser_name()
	{
		return user_name;
	}
	/**
	 * Returns whatever string was last passed to setUser_pwd, or null if none was.
	 */
	public String getUser_pwd()
	{
		return user_pwd;
	}
	public int getView_tg()
	{
		return view_tg;
	}
	public String getWeibo_list()
	{
		return weibo_list;
	}
	public void setAcct_url(String acct_url)
	{
		this.acct_url = acct_url;
	}
	/**
	 * Accepts null, after which getCate_name returns null.
	 */
	public void setCate_name(List<Cate_ListModel> cate_name)
	{
		this.cate_name = cate_name;
	}
	public void setCity(String city)
	{
		this.city = city;
	}
	public void setCreate_time_format(String create_time_format)
	{
		this.create_time_format = create_time_format;
	}
	public void setEmail(String email)
	{
		this.email = email;
	}
	public void setEx_real_name(String ex_real_name)
	{
		this.ex_real_name = ex_real_name;
	}
	public void setId(int id)
	{
		this.id = id;
	}
	public void setIdentify_business_code(String identify_business_code)
	{
		this.identify_business_code = identify_business_code;
	}
	public void setIdentify_business_licence(String identify_business_licence)
	{
		this.identify_business_licence = identify_business_licence;
	}
	public void setIdentify_business_name(String identify_business_name)
	{
		this.identify_business_name = identify_business_name;
	}
	public void setIdentify_business_tax(String identify_business_tax)
	{
		this.identify_business_tax = identify_business_tax;
	}
	public void setIdentify_nagative_image(String identify_nagative_image)
	{
		this.identify_nagative_image = identify_nagative_image;
	}
	public void setIdentify_name(String identify_name)
	{
		this.identify_name = identify_name;
	}
	public void setIdentify_number(String identify_number)
	{
		this.identify_number = identify_number;
	}
	public void setIdentify_positive_image(String identify_positive_image)
	{
		this.identify_positive_image = identify_positive_image;
	}
	public void setImage(String image)
	{
		this.image = image;
	}
	public void setIntro(String intro)
	{
		this.intro = intro;
	}
	public void setIs_investor(int is_investor)
	{
		this.is_investor = is_investor;
	}
	public void setIs_tg(int is_tg)
	{
		this.is_tg = is_tg;
	}
	public void setJob(String job)
	{
		this.job = job;
	}
	public void setMobile(String mobile)
	{
		this.mobile = mobile;
	}
	/**
	 * Only stores the double; money_format keeps its previous value.
	 */
	public void setMoney(double money)
	{
		this.money = money;
	}
	public void setMoney_format(String money_format)
	{
		this.money_format = money_format;
	}
	public void setPoint(String point)
	{
		this.point = point;
	}
	public void setProvince(String province)
	{
		this.province = province;
	}
	public void setScore(int score)
	{
		this.score = score;
	}
	public void setSex(int sex)
	{
		this.sex = sex;
	}
	public void setStatus(int status)
	{
		this.status = status;
	}
	public void setStatus_express(String status_express)
	{
		this.status_express = status_express;
	}
	public void setUser_avatar(String user_avatar)
	{
		this.user_avatar = user_avatar;
	}
	public void setUser_investor_status(int user_investor_status)
	{
		this.user_investor_status = user_investor_status;
	}
	public void setUser_name(String user_name)
	{
		this.user_name = user_name;
	}
	public void setUser_pwd(String user_pwd)
	{
		this.user_pwd = user_pwd;
	}
	public void setView_tg(int view_tg)
	{
		this.view_tg = view_tg;
	}
	public void setWeibo_list(String weibo_list)
	{
		this.weibo_list = weibo_list;
	}
	
	
}
