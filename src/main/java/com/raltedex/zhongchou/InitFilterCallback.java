/*
 * First step of start-up for InitActivity: when the filter list request succeeds, it chains the
 * init request with an InitCallback that uses the same activity. If the request fails, it goes
 * straight to MainActivity.
 */
package com.raltedex.zhongchou;

import android.content.Intent;

import com.raltedex.zhongchou.login.ActRequests;
import com.raltedex.zhongchou.login.RequestListener;
import com.raltedex.zhongchou.model.act.Init_filter_listActModel;
import com.lidroid.xutils.exception.HttpException;

class InitFilterCallback extends RequestListener<Init_filter_listActModel> {
    final InitActivity activity;

    InitFilterCallback(InitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Init_filter_listActModel responseModel) {
        // The filter response itself is not read here.
        ActRequests.requestInit(new InitCallback(this));
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        this.activity.finish();
    }
}
