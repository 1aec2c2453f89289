/*
 * Shows the application list screen with four tabs. init sets the title, reads "extra_select" from
 * the launching intent, and then names, sizes, colours and backgrounds the four tabs. It registers
 * the tabs in a SingleSelectGroup whose clicks go to ProjectApplyListTabListener. The extra
 * decides which tab index is selected first, so readExtras must run before initTabs.
 */
package com.raltedex.zhongchou;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;

import com.raltedex.zhongchou.customview.SDSimpleTabView;
import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.util.SingleSelectGroup;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class Uc_accountProjectApplyListActivity extends BaseActivity {
	
	@ViewInject(R.id.act_uc_account_project_list_sdstv_title)
	private SDSimpleTitleView titleView;
	Fragment fragment;
	
	private SingleSelectGroup  tabManager = new SingleSelectGroup();
	/**
	 * Stays 0 unless the launching intent carries "extra_select".
	 */
	private int selectIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_uc_account_project_apply_list);
		ViewUtils.inject(this);

		init();
	}

	private void init(){
		initTitle();
		readExtras();
		initTabs();
	}

	private void readExtras() {
		// An intent without the extra yields 0, the same as asking for the first tab.
		selectIndex = getIntent().getIntExtra("extra_select",0);
	}
	
	private void initTitle()
	{
		titleView.setTitle("申请列表");
		titleView.setLeftLinearLayout(new ProjectApplyListLeftClickListener(this));
		titleView.setLeftButton(getResources().getString(R.string.backtrack), R.drawable.ic_header_left,null);
	}
	
	/**
	 * These fields are injected along with titleView in onCreate, because ViewUtils.inject handles
	 * every annotated field wherever it is declared.
	 */
	@ViewInject(R.id.tab_one)
	private SDSimpleTabView tabOne;
	@ViewInject(R.id.tab_two)
	private SDSimpleTabView tabTwo;
	@ViewInject(R.id.tab_three)
	private SDSimpleTabView tabThree;
	@ViewInject(R.id.tab_four)
	private SDSimpleTabView tabFour;

	private void initTabs() {	
		
		tabOne.setTabName("询价");
		tabTwo.setTabName("领投");
		tabThree.setTabName("跟投");
		tabFour.setTabName("领投资格");
		
		tabOne.mTxtTabName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
		tabTwo.mTxtTabName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
		tabThree.mTxtTabName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
		tabFour.mTxtTabName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
		
		tabOne.setmTextColorNormal(getResources().getColor(R.color.main_color_blue));
		tabTwo.setmTextColorNormal(getResources().getColor(R.color.main_color_blue));
		tabThree.setmTextColorNormal(getResources().getColor(R.color.main_color_blue));
		tabFour.setmTextColorNormal(getResources().getColor(R.color.main_color_blue));
		tabOne.setmTextColorSelect(getResources().getColor(R.color.white));
		tabTwo.setmTextColorSelect(getResources().getColor(R.color.white));
		tabThree.setmTextColorSelect(getResources().getColor(R.color.white));
		tabFour.setmTextColorSelect(getResources().getColor(R.color.white));
		tabOne.setmBackgroundImageSelect(R.drawable.layer_blue_round); 	
		tabTwo.setmBackgroundImageSelect(R.drawable.layer_blue_round); 		
		tabThree.setmBackgroundImageSelect(R.drawable.layer_blue_round); 		
		tabFour.setmBackgroundImageSelect(R.drawable.layer_blue_round); 			
		// Corner shapes follow position: the outer tabs round only their outer side, and the two
		// middle tabs take the top-and-bottom shape.
		tabOne.setmBackgroundImageSelect(R.drawable.layer_blue_left_top_left_bot_corner); 	
		tabTwo.setmBackgroundImageSelect(R.drawable.layer_blue_top_bot_corner); 	
		tabThree.setmBackgroundImageSelect(R.drawable.layer_blue_top_bot_corner); 	
		tabFour.setmBackgroundImageSelect(R.drawable.layer_blue_right_top_right_bot_corner); 	

		
		// Unselected tabs use white, gray-stroked shapes whose names match each tab's position in
		// the row.
		tabOne.setmBackgroundImageNormal(R.drawable.layer_white_left_top_left_bot_corner_stroke_gray);
		tabTwo.setmBackgroundImageNormal(R.drawable.layer_white_left_top_one_bot_corner_stroke_gray);
		tabThree.setmBackgroundImageNormal(R.drawable.layer_white_left_top_two_bot_corner_stroke_gray);
		tabFour.setmBackgroundImageNormal(R.drawable.layer_white_right_top_right_bot_corner_stroke_gray);		
		
		// Registration order sets the indexes used by selectItem, so tabOne is 0 and tabFour is 3.
		tabManager.setItems(tabOne,tabTwo,tabThree,tabFour);
		tabManager.setOnItemClickListener(new ProjectApplyListTabListener(this));
		// Only 0 selects index 0. Any other extra, for example 2, selects index 3.
		if ( selectIndex == 0 ){
			tabManager.selectItem(0, tabOne, true);
		}
		else {
			tabManager.selectItem(3, tabOne, true);
		}
		
		
	}

}
