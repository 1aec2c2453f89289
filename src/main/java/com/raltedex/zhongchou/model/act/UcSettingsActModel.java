/*
 * Holds a user's account settings: name, nickname, mobile and email strings, plus int flags for
 * investor, identity, nickname, mobile, email, pay password and password status. Every value is a
 * plain field with a getter and a setter and no checks. Unset ints read as 0 and unset strings
 * read as null.
 */
package com.raltedex.zhongchou.model.act;

/**   
* 类名：UcSettingsActModel
* 描述：活动返回结果
*/
public class UcSettingsActModel extends BaseModel
{
	private String user_anme;
	private String nickname;
	private String mobile;
	private String email;
	/**
	 * is_investor has no comment of its own. Like the flags below it, it stores whatever int it is
	 * given, and nothing here limits it to 0 or 1.
	 */
	private int is_investor;
	private int is_identity;// 身份证
	private int is_nickname;// 修改昵称提示
	private int is_mobile;// 绑定手机是否
	private int is_email;// 绑定邮箱是否
	private int is_paypassword;// 绑定支付密码是否
	private int is_user_pwd;// 绑定密码是否

	public String getEmail()
	{
		return email;
	}

	public int getIs_email()
	{
		return is_email;
	}

	public int getIs_identity()
	{
		return is_identity;
	}

	public int getIs_investor()
	{
		return is_investor;
	}

	public int getIs_mobile()
	{
		return is_mobile;
	}

	public int getIs_nickname()
	{
		return is_nickname;
	}

	public int getIs_paypassword()
	{
		return is_paypassword;
	}

	public int getIs_user_pwd()
	{
		return is_user_pwd;
	}

	public String getMobile()
	{
		return mobile;
	}

	public String getNickname()
	{
		return nickname;
	}

	public String getUser_anme()
	{
		return user_anme;
	}

	public void setEmail(String email)
	{
		this.email = email;
	}

	public void setIs_email(int is_email)
	{
		this.is_email = is_email;
	}

	public void setIs_identity(int is_identity)
	{
		this.is_identity = is_identity;
	}

	public void setIs_investor(int is_investor)
	{
		this.is_investor = is_investor;
	}

	public void setIs_mobile(int is_mobile)
	{
		this.is_mobile = is_mobile;
	}

	public void setIs_nickname(int is_nickname)
	{
		this.is_nickname = is_nickname;
	}

	public void setIs_paypassword(int is_paypassword)
	{
		this.is_paypassword = is_paypassword;
	}

	public void setIs_user_pwd(int is_user_pwd)
	{
		this.is_user_pwd = is_user_pwd;
	}

	public void setMobile(String mobile)
	{
		this.mobile = mobile;
	}

	public void setNickname(String nickname)
	{
		this.nickname = nickname;
	}

	public void setUser_anme(String user_anme)
	{
		this.user_anme = user_anme;
	}

}
