/*
 * Withdrawal screen with two tabs and an edit toggle. onCreate injects views, sets up the title,
 * then posts a uc_carry_bank request whose reply goes to WithdrawCarryBankCallback. setupTabs
 * takes a UcCarryBankActModel, styles both tabs and selects the left one. Selection runs through a
 * SingleSelectGroup with WithdrawTabSelectListener, which gets a Bundle holding the model under
 * extra_model. Edit mode and a result code of 1 are forwarded to the current fragment when it is a
 * BankCardListFragment.
 */
package com.raltedex.zhongchou;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTabView;
import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.fragment.BankCardListFragment;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.model.act.UcCarryBankActModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.SingleSelectGroup;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 提现存单
 */
public class WithdrawActivity extends BaseActivity {
	@ViewInject(R.id.title)
	SDSimpleTitleView mTitleView;
	@ViewInject(R.id.tab_left)
	private SDSimpleTabView mLeftTab;
	@ViewInject(R.id.tab_right)
	private SDSimpleTabView mRightTab;

	private SingleSelectGroup mTabController = new SingleSelectGroup();

	/**
	 * Edit-mode changes and bank reloads reach this only when it is a BankCardListFragment.
	 */
	Fragment mCurrentFragment;

	/**
	 * Starts false, so the right button first reads 编辑 and switches to 取消 after the first toggle.
	 */
	private boolean isEdit = false;

	void setupTabs(UcCarryBankActModel model) {
		mLeftTab.setTabName("普通提现");
		mRightTab.setTabName("第三方提现");

		// An is_view_tg of 1 shows the third-party tab; otherwise only the ordinary tab remains.
		if (model.getIs_view_tg() == 1) {
			mRightTab.setVisibility(View.VISIBLE);
		} else {
			mRightTab.setVisibility(View.GONE);
		}

		mLeftTab.mTxtTabName
				.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		mRightTab.mTxtTabName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

		mLeftTab.setmTextColorNormal(this.getResources().getColor(
				R.color.main_color_blue));
		mRightTab.setmTextColorNormal(this.getResources().getColor(
				R.color.main_color_blue));

		mLeftTab.setmTextColorSelect(this.getResources().getColor(
				R.color.white));
		mRightTab.setmTextColorSelect(this.getResources().getColor(
				R.color.white));

		// The left tab's selected background depends on whether the right tab is shown; the right
		// tab's is the same either way.
		if (model.getIs_view_tg() == 1) {
			mLeftTab.setmBackgroundImageSelect(R.drawable.layer_blue_left_top_left_bot_corner);
			mRightTab.setmBackgroundImageSelect(R.drawable.layer_blue_right_top_right_bot_corner);
		} else {
			mLeftTab.setmBackgroundImageSelect(R.drawable.layer_blue_round);
			mRightTab
					.setmBackgroundImageSelect(R.drawable.layer_blue_right_top_right_bot_corner);
		}

		mLeftTab.setmBackgroundImageNormal(R.drawable.layer_white_left_top_left_bot_corner_stroke_gray);
		mRightTab
				.setmBackgroundImageNormal(R.drawable.layer_white_right_top_right_bot_corner_stroke_gray);

		Bundle bundle = new Bundle();
		// This one Bundle, with the model under extra_model, is handed to the tab listener for
		// every selection.
		bundle.putSerializable("extra_model", model);

		mTabController.setItems(new SDSimpleTabView[] { mLeftTab, mRightTab });
		mTabController.setOnItemClickListener(new WithdrawTabSelectListener(
				this, bundle));
		// Selects index 0 so the ordinary tab starts active.
		mTabController.selectItem(0, mLeftTab, true);
	}

	private void init() {
		initTitle();
		requestCarryBank();
	}

	// /< 初始化title
	private void initTitle() {
		mTitleView.setTitle("提现");
		mTitleView
				.setLeftLinearLayout(new WithdrawTitleLeftClickListener(this));
		mTitleView.setLeftButton(getResources().getString(R.string.backtrack),
				R.drawable.ic_header_left, null);

		mTitleView.setRightText("编辑", null);

		mTitleView.setRightLinearLayout(new WithdrawRightClickListener(this));
	}

	protected void toggleEditMode() {
		// The flag is flipped before the label is set, so entering edit mode shows 取消 as the way
		// out.
		isEdit = !isEdit;
		if (isEdit) {
			mTitleView.setRightText("取消", null);
		} else {
			mTitleView.setRightText("编辑", null);
		}
		if (mCurrentFragment instanceof BankCardListFragment) {
			((BankCardListFragment) mCurrentFragment).setEditMode(isEdit);
		}
	}

	public void requestCarryBank() {
		RequestModel model = new RequestModel(); // |
													// 这里是model实例化,首先是RequestModel类
		model.putAct("uc_carry_bank");
		model.putUser();

		WithdrawCarryBankCallback handler = new WithdrawCarryBankCallback(this);
		RequestManager.getInstance().post(model, handler);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Only result code 1 triggers a reload; requestCode is not checked.
		if (resultCode == 1) {
			if (mCurrentFragment instanceof BankCardListFragment) {
				((BankCardListFragment) mCurrentFragment).loadBanks();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_withdraw);
		ViewUtils.inject(this);
		init();
	}
}
