/*
 * Positive button of the bind-account prompt raised by CheckAddCallback: it opens
 * ProjectDetailWebviewActivity on the response's account URL with a fixed title, launched from the
 * callback's activity.
 */
package com.raltedex.zhongchou;

import android.content.DialogInterface;
import android.content.Intent;

import com.raltedex.zhongchou.model.act.CheckAddActModel;

class BindAccountClickListener implements DialogInterface.OnClickListener {
    final CheckAddCallback callback;
    private final CheckAddActModel model;

    BindAccountClickListener(CheckAddCallback checkAddCallback, CheckAddActModel checkAddActModel) {
        this.callback = checkAddCallback;
        this.model = checkAddActModel;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The URL comes from the response that caused the prompt, which was captured when this
        // listener was built.
        String accountUrl = this.model.getAcct_url();
        Intent intent = new Intent(this.callback.activity, ProjectDetailWebviewActivity.class);
        intent.putExtra("extra_url", accountUrl);
        intent.putExtra("extra_title", "账号绑定");
        this.callback.activity.startActivity(intent);
    }
}
