/*
 * When the user confirms the third-party binding dialog, opens ProjectDetailWebviewActivity from
 * the adapter's activity. It passes the account URL captured when the dialog was built and a fixed
 * page title as extras.
 */
package com.raltedex.zhongchou.adapter;

import android.content.Intent;

import com.raltedex.zhongchou.ProjectDetailWebviewActivity;
import com.raltedex.zhongchou.customview.dialog.CustomDialog;

class BindThirdPartyConfirmListener implements CustomDialog.OnConfirmListener {
	final InvestorListAdapter owner;
	
	private final String url;

	BindThirdPartyConfirmListener(InvestorListAdapter owner, String url) {
		this.owner = owner;
		this.url = url;
	}
	
	@Override
	public void onConfirmListener() {

		// The URL comes from the app-wide user model that handleInvestClick read.
		Intent intent = new Intent(owner.activity,
				ProjectDetailWebviewActivity.class);
		intent.putExtra("extra_url", url);
		intent.putExtra("extra_title",
				"绑定第三方托管账号");
		owner.activity.startActivity(intent);
	}
}
