/*
 * Closes the add-bank-card screen by calling finish on the activity it was given whenever the
 * title bar's left button is tapped.
 */
package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView.OnLeftButtonClickListener;

/**
 * 添加银行卡的左键事件
 */
class AddBankCardLeftClickListener implements OnLeftButtonClickListener {

	final AddBankCardActivity activity;

	AddBankCardLeftClickListener(AddBankCardActivity aty) {
		activity = aty;
	}

	@Override
	public void onLeftBtnClick(View view) {
		activity.finish();
	}
}
