/*
 * Shows the gesture password guide page. onCreate sets the layout and binds the guide button to
 * GuideGestureCreateClickListener. refresh then fills the title bar and its back listener.
 */
package com.raltedex.zhongchou;

import android.os.Bundle;

import com.raltedex.zhongchou.customview.SDSimpleTitleView;

public class GuideGesturePasswordActivity extends BaseActivity {
	/**
	 * Looks up the title view by id on each call, so it depends on setContentView having run
	 * first.
	 */
	private void refresh()
	{
		SDSimpleTitleView view = (SDSimpleTitleView) findViewById(R.id.title);
		view.setTitle("创建手势密码");
		view.setLeftLinearLayout(new GuideGestureLeftButtonListener(this));
		view.setLeftButton(getResources().getString(R.string.backtrack), R.drawable.ic_header_left, null);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gesturepassword_guide);
		findViewById(R.id.gesturepwd_guide_btn).setOnClickListener(
				new GuideGestureCreateClickListener(this));
		refresh();
	}
}
