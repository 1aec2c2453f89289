/*
 * Wraps a network request callback so every response passes through shared handling before the
 * business-specific delegate sees it. On success the raw body is decoded according to the
 * RequestModel's response data type, checked for a logged-out marker, and its `":false` values
 * rewritten, then the same ResponseInfo goes to the delegate. On failure the cause is classified
 * and logged, timeouts also raise a toast, and the delegate then receives the original error.
 * Start and loading-progress callbacks pass straight through.
 */
package com.raltedex.zhongchou.net;

import com.alibaba.fastjson.JSONException;
import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.event.EventType;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.util.AesUtils;
import com.raltedex.zhongchou.util.Logger;
import com.raltedex.zhongchou.util.StringCodec;
import com.raltedex.zhongchou.util.ToastUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.apache.http.conn.ConnectTimeoutException;

/**
 * 封装统一的回调处理，具体业务的回调处理交给 delegate 处理
 */
public class ResponseCallbackWrapper extends RequestCallBack<String> {

    /**
     * Business callback that receives each event after the shared handling; start, loading and
     * failure skip it when it is null.
     */
    private RequestCallBack<String> delegate;
    private RequestModel requestModel;

    public ResponseCallbackWrapper(RequestCallBack<String> delegate, RequestModel requestModel) {
        this.delegate = delegate;
        this.requestModel = requestModel;
    }

    private ResponseInfo<String> processResponse(ResponseInfo<String> responseInfo) {
        if (responseInfo != null) {
            String rs = responseInfo.result;
            // Type 4 bodies are Base64-decoded and AES-decrypted, type 0 goes through
            // StringCodec.decode, and any other type is left as received. A failed decrypt yields
            // null, which skips the checks below and leaves the result null.
            if (requestModel.getmResponseDataType() == 4) {
                // 使用解码算法
                rs = AesUtils.decrypt(rs, "YOUR_AES_KEY_16B");
            } else if (requestModel.getmResponseDataType() == 0) {
                try {
                    rs = StringCodec.decode(rs);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            if (rs != null && rs.length() > 0) {
                // The offline marker is matched as raw text anywhere in the body; when found it
                // shows a toast, clears the stored user model and posts an offline event before
                // the delegate runs.
                if (rs.contains("\"user_login_status\":0")) {
                    ToastUtils.show("您已经处于离线状态,请登录!");
                    App.getInstance().clearUcCenterModel();
                    EventBus.getDefault().post(new com.common.event.EventMessage(null, EventType.EVENT_OFFLINE.ordinal()));
                }

                // Every `":false` becomes `":null`, so {"vip":false} reaches the delegate as
                // {"vip":null}.
                if (rs.contains("\":false")) {
                    rs = rs.replace("\":false", "\":null");
                }
            }
            responseInfo.result = rs;
        }
        return responseInfo;
    }

    private void handleHttpFailure(HttpException error, String msg) {
        reportError(error.getCause(), msg);
    }

    /**
     * Only logs, and toasts for timeouts; it never prevents the delegate from being called. Both
     * timeout kinds show the same toast, while the other causes are logged only.
     */
    private void reportError(Throwable throwable, String msg) {
        Logger.log("error_msg:" + msg);
        if (throwable != null) {
            String error_str = "";
            if (throwable instanceof JSONException) {
                error_str = "数据解析异常!";
            } else if (throwable instanceof UnknownHostException) {
                error_str = "无法访问的服务器地址!";
            } else if (throwable instanceof SocketTimeoutException) {
                ToastUtils.show("亲!您的网络不是很给力!");
                error_str = "服务器响应超时!";
            } else if (throwable instanceof ConnectTimeoutException) {
                ToastUtils.show("亲!您的网络不是很给力!");
                error_str = "服务器请求超时!";
            } else {
                error_str = "未知错误,请求失败!";
            }
            Logger.log("error_str:" + error_str);
            Logger.log("error_throwable:" + throwable.toString());
        } else {
            Logger.log("error_str:" + "未知错误,请求失败!");
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        handleHttpFailure(error, msg);
        if (delegate != null) {
            delegate.onFailure(error, msg);
        }
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        if (delegate != null) {
            delegate.onLoading(total, current, isUploading);
        }
    }

    @Override
    public void onStart() {
        if (delegate != null) {
            delegate.onStart();
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        ResponseInfo<String> rsp = processResponse(responseInfo);
        delegate.onSuccess(rsp);
    }
}
