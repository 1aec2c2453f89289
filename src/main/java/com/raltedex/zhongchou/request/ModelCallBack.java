/*
 * Turns a successful string response into the subclass's model type with fastjson and passes it to
 * onSuccessModel. Success and failure both end in onFinish, so subclasses override those two
 * hooks.
 */
package com.raltedex.zhongchou.request;

import com.alibaba.fastjson.JSON;
import com.raltedex.zhongchou.model.act.BaseModel;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class ModelCallBack<E extends BaseModel> extends RequestCallBack<String> {

    /**
     * Reads the type arguments of the runtime class's direct generic superclass, so a subclass
     * must directly extend ModelCallBack with a concrete model type; otherwise the cast throws
     * ClassCastException.
     */
    private Type[] getType(final Class<?> c) {
	Type[] types = null;
	if (c != null) {
	    Type type = c.getGenericSuperclass();
	    ParameterizedType paramType = (ParameterizedType) type;
	    types = paramType.getActualTypeArguments();
	}
	return types;
    }

    private <E> E parseObject(final Class<E> clazzE, final ResponseInfo<String> responseInfo) {
	E e = null;
	if (responseInfo != null && clazzE != null) {
	    e = JSON.parseObject(responseInfo.result, clazzE);
	}
	return e;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
	final Type[] types = getType(this.getClass());
	Class<E> clazzE = null;
	// With no single type argument, clazzE stays null and parsing is skipped.
	if (types != null && types.length == 1) {
	    clazzE = (Class<E>) types[0];
	}
	// A null response or class yields a null model, and onSuccessModel still receives that null.
	final E baseModelInfo = parseObject(clazzE, responseInfo);
	onSuccessModel(baseModelInfo);
	onFinish();
    }

    public void onSuccessModel(E baseModelInfo) {

    }

    @Override
    public void onFailure(HttpException error, String msg) {
	onFinish();
    }

    public void onFinish() {

    }

}
