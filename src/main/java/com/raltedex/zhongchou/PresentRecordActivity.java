/*
 * Shows the withdrawal log screen with a title and two tabs, one for on-site and one for
 * third-party withdrawals. initTabs styles both tabs, hands them to a SingleSelectGroup and
 * selects the first; tab clicks go to PresentRecordItemClickListener. The whole tab setup is
 * skipped when App has no UcCenterModel.
 */
package com.raltedex.zhongchou;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.View;

import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.customview.SDSimpleTabView;
import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.util.SingleSelectGroup;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class PresentRecordActivity extends BaseActivity {

	@ViewInject(R.id.act_presentrecord_title)
	private SDSimpleTitleView titleView = null;

	@ViewInject(R.id.tab_left)
	private SDSimpleTabView localTab;
	@ViewInject(R.id.tab_right)
	private SDSimpleTabView thirdPartyTab;

	private SingleSelectGroup tabManager = new SingleSelectGroup();
	Fragment currentFragment;

	private void init() {
		initTitle();
		initTabs();

	}

	private void initTabs() {
		if (App.getInstance().getUcCenterModel() != null) {
			int view_tg = App.getInstance().getUcCenterModel()
					.getView_tg();
			localTab.setTabName("本站提现");
			thirdPartyTab.setTabName("第三方提现");

			localTab.mTxtTabName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			thirdPartyTab.mTxtTabName
					.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

			localTab.setmTextColorNormal(getResources().getColor(
					R.color.main_color_blue));
			thirdPartyTab.setmTextColorNormal(getResources().getColor(
					R.color.main_color_blue));

			localTab.setmTextColorSelect(getResources().getColor(R.color.white));
			thirdPartyTab.setmTextColorSelect(getResources().getColor(
					R.color.white));

			// With view_tg 1 the two tabs get left and right corner backgrounds so they read as
			// one control; any other value hides the third-party tab and gives the local tab a
			// fully rounded background.
			if (view_tg == 1) { // 开启
				localTab.setmBackgroundImageSelect(R.drawable.layer_blue_left_top_left_bot_corner);
				thirdPartyTab
						.setmBackgroundImageSelect(R.drawable.layer_blue_right_top_right_bot_corner);
				localTab.setmBackgroundImageNormal(R.drawable.layer_white_left_top_left_bot_corner_stroke_gray);
				thirdPartyTab
						.setmBackgroundImageNormal(R.drawable.layer_white_right_top_right_bot_corner_stroke_gray);

			} else {
				thirdPartyTab.setVisibility(View.GONE);
				localTab.setmBackgroundImageSelect(R.drawable.layer_blue_round);
			}

			// The third-party tab stays in the group at index 1 even when hidden, so index 0 is
			// always the local tab that selectItem picks on start.
			SDSimpleTabView[] items = new SDSimpleTabView[] { localTab,
					thirdPartyTab };

			tabManager.setItems(items);
			tabManager
					.setOnItemClickListener(new PresentRecordItemClickListener(this));
			tabManager.selectItem(0, localTab, true);
		}
	}

	private void initTitle() {
		titleView.setTitle("提现日志");
		titleView.setLeftLinearLayout(new PresentRecordLeftClickListener(this));
		titleView.setLeftButton(getResources().getString(R.string.backtrack),
				R.drawable.ic_header_left, null);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_presentrecord);
		ViewUtils.inject(this);
		init();
	}
}
