/*
 * Finishes PayOrderActivity when the title bar's left button is clicked, without setting a result
 * first.
 */
package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView;

class PayOrderLeftClickListener implements
		SDSimpleTitleView.OnLeftButtonClickListener {
	final PayOrderActivity activity;
	
	PayOrderLeftClickListener(final PayOrderActivity act) {
		activity = act;
	}
	
	@Override
	public void onLeftBtnClick(final View v) {
		activity.finish();
	}
}
