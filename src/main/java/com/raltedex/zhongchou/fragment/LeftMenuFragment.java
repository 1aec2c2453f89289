/*
 * Builds the sliding left menu: a login-state line, seven menu items under a SingleSelectGroup,
 * and a start-project entry. onCreateView injects the views, then initViews shows the login state,
 * sets icons, titles and mode-based visibility, registers MenuItemClickHandler and selects home.
 * MenuItemClickHandler reads the package-private menuManager, listener and selectedIndex fields
 * and forwards clicks to the listener from setItemClickListener. Bus events and onResume keep the
 * login text and selection in step with logout, going offline and searches.
 */
package com.raltedex.zhongchou.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.event.EventMessage;
import com.raltedex.zhongchou.InitiatesProjectsActivity;
import com.raltedex.zhongchou.LoginActivity;
import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.app.ProjectConfig;
import com.raltedex.zhongchou.customview.SDSimpleMenuItemViewNew;
import com.raltedex.zhongchou.event.EventType;
import com.raltedex.zhongchou.model.act.UcCenterActModel;
import com.raltedex.zhongchou.util.SingleSelectGroup;
import com.raltedex.zhongchou.util.ToastUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class LeftMenuFragment
        extends BaseFragment {

    @ViewInject(R.id.frag_sliding_menu_left_login_state)
    private TextView loginStateView;
    @ViewInject(R.id.frag_sliding_menu_left_item_user_center)
    private SDSimpleMenuItemViewNew userCenterItem;
    @ViewInject(R.id.frag_sliding_menu_left_item_home)
    private SDSimpleMenuItemViewNew homeItem;
    @ViewInject(R.id.frag_sliding_menu_left_item_crowdfunding)
    private SDSimpleMenuItemViewNew crowdfundingItem;
    @ViewInject(R.id.frag_sliding_menu_left_item_equity_crowdfunding)
    private SDSimpleMenuItemViewNew equityCrowdfundingItem;
    @ViewInject(R.id.frag_sliding_menu_left_item_angel_investment)
    private SDSimpleMenuItemViewNew angelInvestmentItem;
    @ViewInject(R.id.frag_sliding_menu_left_item_article)
    private SDSimpleMenuItemViewNew articleItem;
    @ViewInject(R.id.frag_sliding_menu_left_item_setting)
    private SDSimpleMenuItemViewNew settingItem;
    @ViewInject(R.id.frag_sliding_menu_starting_project)
    private LinearLayout startingProjectLayout;

    /**
     * Items are registered in array order, so indices 0 to 6 are user center, home, crowdfunding,
     * equity, angel investment, article and setting; every selectItem index here relies on that
     * order.
     */
    SingleSelectGroup menuManager = new SingleSelectGroup();
    /**
     * Null until setItemClickListener is called; MenuItemClickHandler forwards clicks only when it
     * is set.
     */
    OnMenuItemClickListener listener = null;
    /**
     * Last item picked while logged out, starting at home (1). MenuItemClickHandler reselects it
     * when the login item is tapped without a session.
     */
    int selectedIndex = 1;

    private void initViews() {
        refreshLoginState();
        initMenuItems();
        bindStartingProjectClick();
    }

    /**
     * Counts as logged in only when the model exists and has a non-empty user name. The first
     * item's caption switches between its logged-in and login/register texts.
     */
    private void refreshLoginState() {
        UcCenterActModel ucCenterModel = App.getInstance().getUcCenterModel();
        if (ucCenterModel != null && !TextUtils.isEmpty(ucCenterModel.getUser_name())) {
            loginStateView
                    .setText(ucCenterModel.getUser_name()
                            + getResources().getString(R.string.slidingmenuleftfrag_tab0_online));
            userCenterItem.setTitleText("用户中心");
        } else {
            loginStateView.setText(
                    getResources().getString(R.string.slidingmenuleftfrag_tab0_offline));
            userCenterItem.setTitleText("登录注册");
        }
    }

    private void initMenuItems() {

        // Mode 2 hides the start-project entry and crowdfunding; mode 1 hides equity crowdfunding
        // and, further down, angel investment.
        if (ProjectConfig.getInstance().getMode() == 2) {
            startingProjectLayout.setVisibility(View.GONE);
        }
        // 个人中心
        userCenterItem.setmImageTitleNormalId(R.drawable.ic_user_normal);
        userCenterItem.setmImageTitleSelectId(R.drawable.ic_user_selected);
        // This check only tests that the model exists. Because it runs after refreshLoginState,
        // its caption stands until the next refresh, even for a model with an empty user name.
        if (App.getInstance().getUcCenterModel() != null) {
            userCenterItem.setTitleText("用户中心");
        } else {
            userCenterItem.setTitleText("登录注册");
        }
        // 平台首页
        homeItem.setmImageTitleNormalId(R.drawable.ic_home_normal);
        homeItem.setmImageTitleSelectId(R.drawable.ic_home_selected);
        homeItem.setTitleText(getResources().getString(R.string.slidingmenuleftfrag_tab2));
        // 回报群筹
        crowdfundingItem.setmImageTitleNormalId(R.drawable.ic_crowdfunding_normal);
        crowdfundingItem.setmImageTitleSelectId(R.drawable.ic_crowdfunding_selected);
        crowdfundingItem.setTitleText(ProjectConfig.getInstance().getReturnName());
        if (ProjectConfig.getInstance().getMode() == 2) {
            crowdfundingItem.setVisibility(View.GONE);
        }
        // 股权众筹
        equityCrowdfundingItem.setmImageTitleNormalId(R.drawable.ic_equity_normal);
        equityCrowdfundingItem.setmImageTitleSelectId(R.drawable.ic_equity_selected);
        equityCrowdfundingItem.setTitleText(ProjectConfig.getInstance().getEquityName());
        if (ProjectConfig.getInstance().getMode() == 1) {
            equityCrowdfundingItem.setVisibility(View.GONE);
        }
        // 天使投资
        angelInvestmentItem.setmImageTitleNormalId(R.drawable.ic_angle_normal);
        angelInvestmentItem.setmImageTitleSelectId(R.drawable.ic_angle_selected);
        angelInvestmentItem.setTitleText(getResources().getString(R.string.slidingmenuleftfrag_tab5));
        // 新闻资讯
        articleItem.setmImageTitleNormalId(R.drawable.ic_article_normal);
        articleItem.setmImageTitleSelectId(R.drawable.ic_article_selected);
        articleItem.setTitleText(getResources().getString(R.string.slidingmenuleftfrag_tab6));
        if (ProjectConfig.getInstance().getMode() == 1) {
            angelInvestmentItem.setVisibility(View.GONE);
        }
        // 设置
        settingItem.setmImageTitleNormalId(R.drawable.ic_setting_normal);
        settingItem.setmImageTitleSelectId(R.drawable.ic_setting_selected);
        settingItem.setTitleText(getResources().getString(R.string.slidingmenuleftfrag_tab7));

        SDSimpleMenuItemViewNew[] menuItems = new SDSimpleMenuItemViewNew[] {
                userCenterItem, homeItem, crowdfundingItem, equityCrowdfundingItem,
                angelInvestmentItem, articleItem, settingItem
        };
        menuManager.setItems(menuItems);
        menuManager.setOnItemClickListener(new MenuItemClickHandler(this));
        // Index 1 is the home item in the array above.
        menuManager.selectItem(1, null, true);
    }

    private void bindStartingProjectClick() {
        startingProjectLayout.setOnClickListener(new StartProjectClickListener(this));
    }

    public void setItemClickListener(OnMenuItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Reached through StartProjectClickListener; without a login it shows a toast and opens
     * LoginActivity instead of the project form.
     */
    protected void openStartProject() {

        if (App.getInstance().checkLogin()) {
            getActivity().startActivity(
                    new Intent(getActivity(), InitiatesProjectsActivity.class));
        } else {
            ToastUtils.show("亲!先登录哦!");
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_sliding_menu_left, container, false);

        ViewUtils.inject(this, view);

        initViews();

        return view;
    }

    /**
     * Logout clears the cached user, reselects home and refreshes the text. Deal and equity
     * searches select items 2 and 3. Going offline clears the user and refreshes the text but
     * leaves the selection where it is.
     */
    @Override
    public void onEventMainThread(EventMessage msg) {
        super.onEventMainThread(msg);
        switch (EventType.fromOrdinal(msg.getType())) {
            case EVENT_LOGOUT_SUCCESS:
            {
                App.getInstance().clearUcCenterModel();
                menuManager.selectItem(1, null, true);
                refreshLoginState();
            }
                break;
            case EVENT_SEARCH_DEAL:
            {
                menuManager.selectItem(2, null, false);
            }
                break;
            case EVENT_SEARCH_EQUITY_DEAL:
            {
                menuManager.selectItem(3, null, false);
            }
                break;
            case EVENT_OFFLINE:
            {
                App.getInstance().clearUcCenterModel();
                refreshLoginState();
            }
                break;
        }
    }

    @Override
    public void onResume() {
        // Runs on each resume, so returning from LoginActivity shows the new login state.
        refreshLoginState();
        super.onResume();
    }

}
