/*
 * Shows a wave view with a hint to swipe right to close. After view injection, refresh registers
 * on AppUpgradeService an UpgradeCallback bound to this activity.
 */
package com.raltedex.zhongchou;

import android.os.Bundle;
import android.widget.TextView;

import com.raltedex.zhongchou.customview.WaveView;
import com.raltedex.zhongchou.service.AppUpgradeService;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class WaveViewActivity extends BaseActivity {
	@ViewInject(R.id.act_WaveView_wv_wave)
	WaveView waveView;
	@ViewInject(R.id.act_WaveView_tv_textview)
	TextView hintText;

	private void refresh() {
		hintText.setText("向右滑动关闭该页面");
		AppUpgradeService.setUpgradeCallback(new UpgradeCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The hint asks the user to swipe right, so the page closes that way.
		swipeBackEnabled = true;
		setContentView(R.layout.act_waveview);
		// Injection must come before refresh, which writes to hintText.
		ViewUtils.inject(this);

		refresh();
	}
}
