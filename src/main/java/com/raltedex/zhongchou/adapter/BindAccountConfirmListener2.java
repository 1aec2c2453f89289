/*
 * Confirm handler for a CustomDialog. On confirm it opens ProjectDetailWebviewActivity from the
 * adapter's activity, passing the stored URL and a fixed title for binding a third-party custodial
 * account as extras, so that page loads in the in-app web view.
 */
package com.raltedex.zhongchou.adapter;

import android.content.Intent;

import com.raltedex.zhongchou.ProjectDetailWebviewActivity;
import com.raltedex.zhongchou.customview.dialog.CustomDialog;

class BindAccountConfirmListener2 implements CustomDialog.OnConfirmListener {

    final AccountOrderAdapter owner;
    private final String url;

    BindAccountConfirmListener2(AccountOrderAdapter owner, String url) {
        super();
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void onConfirmListener() {
        Intent intent = new Intent(owner.activity, ProjectDetailWebviewActivity.class);
        intent.putExtra("extra_url", url);
        intent.putExtra("extra_title", "绑定第三方托管账号");
        owner.activity.startActivity(intent);
    }
}
