/*
 * Base callback whose three methods do nothing, so callers override only what they need. T is the
 * answer model type.
 */
package com.raltedex.zhongchou.login;

import com.lidroid.xutils.exception.HttpException;

/**
 * What a caller of ActRequests hears of a request. onSuccess gets the answer once ActRequests has
 * stored it; onFailure a failed request or an answer without response_code 1; onFinish comes last
 * in both cases.
 */
public abstract class RequestListener<T>
{
	public void onSuccess(T model)
	{
	}

	public void onFailure(HttpException error, String msg)
	{
	}

	public void onFinish()
	{
	}
}
