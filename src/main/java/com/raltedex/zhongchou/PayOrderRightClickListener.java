/*
 * Calls payOrder on PayOrderActivity each time the title bar's right button is clicked. The
 * listener keeps no state of its own.
 */
package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView;

class PayOrderRightClickListener implements
		SDSimpleTitleView.OnRightButtonClickListener
{
	final PayOrderActivity activity;
	
	PayOrderRightClickListener(final PayOrderActivity act) {
		activity = act;
	}
	
	@Override
	public void onRightBtnClick(final View v)
	{
		activity.payOrder();
	}
}
