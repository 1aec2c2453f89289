/*
 * Comment entry whose setUser_name also compares the author with the logged-in user's name from
 * App's UcCenterModel. It records a match in user_NameIsEqulsLoginName.
 */
package com.raltedex.zhongchou.model;

import android.text.TextUtils;

import com.raltedex.zhongchou.app.App;

public class Comment_listModel
{
	private String content;
	private String create_time;
	private String image;
	private String pid;
	private String user_name;
	/**
	 * Only setUser_name raises this to 1, and setUser_NameIsEqulsLoginName can overwrite it
	 * directly.
	 */
	private int user_NameIsEqulsLoginName = 0;// 默认是不等

	public String getContent()
	{
		return content;
	}

	public String getCreate_time()
	{
		return create_time;
	}

	public String getImage()
	{
		return image;
	}

	public String getPid()
	{
		return pid;
	}

	public int getUser_NameIsEqulsLoginName()
	{
		return user_NameIsEqulsLoginName;
	}

	public String getUser_name()
	{
		return user_name;
	}

	public void setContent(String content)
	{
		this.content = content;
	}

	public void setCreate_time(String create_time)
	{
		this.create_time = create_time;
	}

	public void setImage(String image)
	{
		this.image = image;
	}

	public void setPid(String pid)
	{
		this.pid = pid;
	}

	public void setUser_NameIsEqulsLoginName(int user_NameIsEqulsLoginName)
	{
		this.user_NameIsEqulsLoginName = user_NameIsEqulsLoginName;
	}

	public void setUser_name(String user_name)
	{
		// With no logged-in model, or with an empty name, the flag is left unchanged. A later
		// non-matching name does not clear an earlier 1, so the flag depends on the login state at
		// the moment the setter runs.
		if (App.getInstance().getUcCenterModel() != null)
		{

			if (!TextUtils.isEmpty(user_name) && (user_name.equals(App.getInstance().getUcCenterModel().getUser_name())))
			{
				this.user_NameIsEqulsLoginName = 1;// 等
			}
		}
		this.user_name = user_name;
	}

}
