/*
 * Shows the user's projects under one or two tabs, named from ProjectConfig's return and equity
 * names. initTabs styles both SDSimpleTabView instances, hides one of them when ProjectConfig's
 * mode allows only one project type, hands both to a SingleSelectGroup with
 * UcAccountProjectTabListener, and selects the starting tab. currentFragment has package access
 * and is not assigned in this class.
 */
package com.raltedex.zhongchou;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.View;

import com.raltedex.zhongchou.app.ProjectConfig;
import com.raltedex.zhongchou.customview.SDSimpleTabView;
import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.util.SingleSelectGroup;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 我的众筹项目列表
 * 
 * 
 */
public class UcAccountProjectListActivity extends BaseActivity {

    // 标题栏定义
    @ViewInject(R.id.act_uc_account_project_list_sdstv_title)
    private SDSimpleTitleView titleView = null;
    // 我投的项目 控件定义
    @ViewInject(R.id.tab_left)
    private SDSimpleTabView leftTabView;
    // 我预约的项目 控件定义
    @ViewInject(R.id.tab_right)
    private SDSimpleTabView rightTabView;

    /**
     * Keeps track of which tab is selected; its indices follow the tabs array built in initTabs, 0
     * for the left tab and 1 for the right.
     */
    private SingleSelectGroup tabHelper = new SingleSelectGroup();
    Fragment currentFragment;

    /**
     * 重置页面和刷新标题栏
     */
    private void init() {
        initTitle();
        initTabs();
    }

    /**
     * 刷新标题栏样式
     */
    private void initTitle() {
        titleView.setTitle("我的项目");
        titleView.setLeftLinearLayout(new UcAccountProjectLeftClickListener(this));
        titleView.setLeftButton(getResources().getString(R.string.backtrack),
                R.drawable.ic_header_left, null);

    }

    /**
     * 初始化标签栏，既是选择回报项目，还是股权项目的tab，如果只有一种则隐藏另一个标签
     * 如果有两种，默认选择第0个
     */
    private void initTabs() {
	//获取这两个标签的名称
        leftTabView.setTabName(ProjectConfig.getInstance().getReturnName());
        rightTabView.setTabName(ProjectConfig.getInstance().getEquityName());
        //设置标签栏的字体大小
        leftTabView.mTxtTabName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Both tabs set a 15sp text size directly on their mTxtTabName field.
        rightTabView.mTxtTabName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        //设置未选中时的蓝色字体颜色
        leftTabView
                .setmTextColorNormal(getResources().getColor(R.color.main_color_blue));
        rightTabView
                .setmTextColorNormal(getResources().getColor(R.color.main_color_blue));
        //设置选中时的白色字体颜色
        leftTabView
                .setmTextColorSelect(getResources().getColor(R.color.white));
        rightTabView
                .setmTextColorSelect(getResources().getColor(R.color.white));

        // Mode 1 keeps only the left tab and mode 2 only the right one; the remaining tab gets a
        // fully rounded selected background, and its normal background is left unchanged.
        if(ProjectConfig.getInstance().getMode()==1){//如果只有回报项目，将右边的标签隐藏
            rightTabView.setVisibility(View.GONE);
            leftTabView.setmBackgroundImageSelect(R.drawable.layer_blue_round);
        }else if(ProjectConfig.getInstance().getMode()==2){//如果只有股权项目，将左边的标签隐藏
            leftTabView.setVisibility(View.GONE);
            rightTabView.setmBackgroundImageSelect(R.drawable.layer_blue_round);
        }else{//如果两个都有，左右标签分别使用左半边和右半边圆角背景
            // Any other mode value shows both tabs, each with backgrounds rounded only on its
            // outer side, for both the selected and the normal state.
            leftTabView.setmBackgroundImageSelect(R.drawable.layer_blue_left_top_left_bot_corner);
            rightTabView.setmBackgroundImageSelect(R.drawable.layer_blue_right_top_right_bot_corner);
            leftTabView.setmBackgroundImageNormal(R.drawable.layer_white_left_top_left_bot_corner_stroke_gray);
            rightTabView.setmBackgroundImageNormal(R.drawable.layer_white_right_top_right_bot_corner_stroke_gray);
        }

        //添加切换标签选择，添加回报项目，或者股权项目的标签，并添加点击事件
        //使用了SingleSelectGroup来统一管理选项卡切换时状态的变化，
        //调用setOnItemClickListener方法时，需要传进去一个点击事件处理器接口的子类的实例做参数
        SDSimpleTabView[] tabs = { leftTabView, rightTabView };
        tabHelper.setItems(tabs);
        tabHelper
                .setOnItemClickListener(new UcAccountProjectTabListener(this));

        // The starting selection comes after the listener is registered and repeats the mode test:
        // mode 2 selects index 1, and every other mode selects index 0.
        if(ProjectConfig.getInstance().getMode()==1){//如果只有回报项目，将左边的标签选中
            tabHelper.selectItem(0, leftTabView, true);
        }else if(ProjectConfig.getInstance().getMode()==2){//如果只有股权项目，将右边的标签选中
            tabHelper.selectItem(1, rightTabView, true);
        }else{//两个都有，默认选中左边标签
            tabHelper.selectItem(0, leftTabView, true);
        }

    }

    /**
     * 注解activity的view变量
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.act_uc_account_project_list);
	// Views are injected after setContentView and before init, which reads them.
	ViewUtils.inject(this);
	init();
    }

}
