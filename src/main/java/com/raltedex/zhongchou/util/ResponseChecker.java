/*
 * Toasts the error text and info text of a BaseModel response. It returns true only for a null
 * model, after a generic failure toast.
 */
package com.raltedex.zhongchou.util;

import android.text.TextUtils;

import com.raltedex.zhongchou.model.act.BaseModel;

public class ResponseChecker
{
	public static boolean checkResponse(BaseModel actModel)
	{
		boolean isRsult = false;
		if (actModel != null)
		{
			// If both messages are set, both are shown.
			if (!TextUtils.isEmpty(actModel.getShow_err()))
			{
				ToastUtils.show(actModel.getShow_err());
			}
			if (!TextUtils.isEmpty(actModel.getInfo()))
			{
				ToastUtils.show(actModel.getInfo());
			}
		}
		else
		{
			ToastUtils.show("接口访问失败或者json解析出错!");
			isRsult = true;
		}
		return isRsult;
	}
}
