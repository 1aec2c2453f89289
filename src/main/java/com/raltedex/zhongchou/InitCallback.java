/*
 * Second step of start-up after InitFilterCallback: it saves the init response on InitActivity and
 * sets up share platforms when the network is available. In both the success and failure paths it
 * then moves on to MainActivity.
 */
package com.raltedex.zhongchou;

import android.content.Intent;

import com.raltedex.zhongchou.login.RequestListener;
import com.raltedex.zhongchou.model.act.InitActModel;
import com.raltedex.zhongchou.network.NetworkUtils;
import com.raltedex.zhongchou.share.ShareHelper;
import com.lidroid.xutils.exception.HttpException;

class InitCallback extends RequestListener<InitActModel> {
    final InitFilterCallback owner;

    InitCallback(InitFilterCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(InitActModel responseModel) {
        // A null response is skipped but still leads on to MainActivity.
        if (responseModel != null) {
            this.owner.activity.saveInitData(responseModel);
        }
        if (NetworkUtils.isNetworkAvailable(this.owner.activity)) {
            ShareHelper.configPlatforms(this.owner.activity);
        }
        this.owner.activity.startActivity(new Intent(this.owner.activity, MainActivity.class));
        this.owner.activity.finish();
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // A failed request still opens MainActivity, so start-up does not stop at this call.
        this.owner.activity.startActivity(new Intent(this.owner.activity, MainActivity.class));
        this.owner.activity.finish();
    }
}
