/*
 * Confirm handler for the account binding prompt: it opens ProjectDetailWebviewActivity on the
 * binding page, passing the URL as the extra_url extra and a fixed title as extra_title, with the
 * adapter's activity as the context.
 */
package com.raltedex.zhongchou.adapter;

import android.content.Intent;

import com.raltedex.zhongchou.ProjectDetailWebviewActivity;
import com.raltedex.zhongchou.customview.dialog.CustomDialog;

class BindAccountConfirmListener implements
		CustomDialog.OnConfirmListener {
	final SupporterAdapter owner;
	/**
	 * Binding page URL; SupporterAdapter passes acct_url from the app-wide user center model.
	 */
	private final String acctUrl;

	BindAccountConfirmListener(SupporterAdapter owner, String acctUrl) {
		this.owner = owner;
		this.acctUrl = acctUrl;
	}

	@Override
	public void onConfirmListener() {
		Intent intent = new Intent(owner.activity,
				ProjectDetailWebviewActivity.class);
		intent.putExtra("extra_url", acctUrl);
		intent.putExtra("extra_title", "绑定第三方托管账号");
		owner.activity.startActivity(intent);
	}
}
