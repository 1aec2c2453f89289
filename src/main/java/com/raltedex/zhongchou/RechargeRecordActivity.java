/*
 * Shows the recharge record screen with a back-enabled title and two single-select tabs for online
 * payment and third-party custody. initTabs styles both tabs and hands them to a
 * SingleSelectGroup, whose clicks go to a RechargeRecordItemClickListener, and then selects the
 * left tab. All tab setup depends on the user-centre model held by App; when that model is absent,
 * no tab is configured or selected.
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

public class RechargeRecordActivity extends BaseActivity {
	@ViewInject(R.id.tab_left)
	private SDSimpleTabView leftTab;
	@ViewInject(R.id.tab_right)
	private SDSimpleTabView rightTab;
	Fragment currentFragment;

	/**
	 * 标题栏
	 */
	@ViewInject(R.id.act_rechargerecord_title)
	private SDSimpleTitleView titleView = null;

	private SingleSelectGroup tabSelector = new SingleSelectGroup();

	/**
	 * 初始化界面
	 */
	private void init() {
		initTitle();
		initTabs();
	}

	/**
	 * 初始化支付方式标签
	 */
	private void initTabs() {
		if (App.getInstance().getUcCenterModel() != null) {
			int viewTg = App.getInstance().getUcCenterModel().getView_tg();
			leftTab.setTabName("在线支付");
			rightTab.setTabName("第三方托管");
			leftTab.mTxtTabName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			rightTab.mTxtTabName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			leftTab.setmTextColorNormal(getResources().getColor(R.color.main_color_blue));
			rightTab.setmTextColorNormal(getResources().getColor(R.color.main_color_blue));
			leftTab.setmTextColorSelect(getResources().getColor(R.color.white));
			rightTab.setmTextColorSelect(getResources().getColor(R.color.white));
			// Custody is enabled only when view_tg equals 1. Then both tabs show with matching
			// half-rounded corners; any other value hides the right tab and gives the lone left
			// tab a fully rounded selected background.
			if (viewTg != 1) {// 不启用第三方托管
				rightTab.setVisibility(View.GONE);
				leftTab.setmBackgroundImageSelect(R.drawable.layer_blue_round);
			} else {
				leftTab.setmBackgroundImageSelect(R.drawable.layer_blue_left_top_left_bot_corner);
				rightTab.setmBackgroundImageSelect(R.drawable.layer_blue_right_top_right_bot_corner);
				leftTab.setmBackgroundImageNormal(R.drawable.layer_white_left_top_left_bot_corner_stroke_gray);
				rightTab.setmBackgroundImageNormal(R.drawable.layer_white_right_top_right_bot_corner_stroke_gray);
			}
			// The array order defines the indices, so index 0 in selectItem refers to the left
			// tab.
			SDSimpleTabView[] views = new SDSimpleTabView[] { leftTab, rightTab };
			tabSelector.setItems(views);
			tabSelector.setOnItemClickListener(new RechargeRecordItemClickListener(this));
			tabSelector.selectItem(0, leftTab, true);

		}
	}

	/**
	 * 初始化标题栏
	 */
	private void initTitle() {
		titleView.setTitle("充值记录");
		titleView.setLeftLinearLayout(new RechargeRecordLeftClickListener(this));
		titleView.setLeftButton(getResources().getString(R.string.backtrack), R.drawable.ic_header_left, null);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_rechargerecord);
		ViewUtils.inject(this);
		init();

	}

}
