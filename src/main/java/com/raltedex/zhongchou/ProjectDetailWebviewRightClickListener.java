/*
 * Calls loadContent on ProjectDetailWebviewActivity each time the title bar's right button is
 * clicked, so repeated clicks call it again.
 */
package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView;

class ProjectDetailWebviewRightClickListener implements
		SDSimpleTitleView.OnRightButtonClickListener
{
	final ProjectDetailWebviewActivity activity;
	
	ProjectDetailWebviewRightClickListener(final ProjectDetailWebviewActivity act)
	{
		activity = act;
	}
	
	@Override
	public void onRightBtnClick(final View v)
	{
		activity.loadContent();
	}
}
