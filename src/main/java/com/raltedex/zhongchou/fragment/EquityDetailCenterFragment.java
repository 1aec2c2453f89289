/*
 * Shows a deal's lead-investor summary above four tabbed web pages whose URLs come from an
 * EquityDealActModel. setDealModel has to be called before the view is created, because
 * onCreateView injects the views and then fills them at once from dealModel. fillLeaderInfo sets
 * the leader fields, builds the webViews array and loads the four URLs. initTabs then styles the
 * four tabs, hands them to a SingleSelectGroup and selects the first. Tab clicks reach showWebView
 * through TabSwitchListener, which shows one page and hides the others, and tapping the
 * project-follow row opens the follow screen for the deal.
 */
package com.raltedex.zhongchou.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.zhongchou.ProjectFollowNewActivity;
import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.customview.RoundImageViewTwo;
import com.raltedex.zhongchou.customview.SDSimpleTabView;
import com.raltedex.zhongchou.model.act.EquityDealActModel;
import com.raltedex.zhongchou.util.SingleSelectGroup;
import com.raltedex.zhongchou.util.ViewUtils2;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class EquityDetailCenterFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Pages in tab order (business, teams, history, plans), so a tab index is also an index here;
     * assigned only in fillLeaderInfo when dealModel is non-null.
     */
    private WebView[] webViews;

    @ViewInject(R.id.frag_equity_detail_center_rivt_image)
    private RoundImageViewTwo ivAvatar;

    @ViewInject(R.id.frag_equity_detail_center_tv_name)
    private TextView tvName;

    @ViewInject(R.id.frag_equity_detail_center_tv_look)
    private TextView tvLook;

    @ViewInject(R.id.frag_equity_detail_center_tv_lead_investor)
    private TextView tvLeadInvestor;

    @ViewInject(R.id.frag_equity_detail_center_tv_recognition_for_time)
    private TextView tvRecognitionTime;

    @ViewInject(R.id.frag_equity_detail_center_tv_follows_number)
    private TextView tvFollowsNumber;

    @ViewInject(R.id.iv_iv_type)
    private ImageView ivInvestorType;

    @ViewInject(R.id.iv_user_level_icon)
    private ImageView ivUserLevel;

    @ViewInject(R.id.frag_equity_detail_center_tv_lead_investor_money)
    private TextView tvLeadInvestorMoney;

    @ViewInject(R.id.frag_equity_detail_center_tab_first)
    private SDSimpleTabView tabBusiness;

    @ViewInject(R.id.frag_equity_detail_center_tab_second)
    private SDSimpleTabView tabTeam;

    @ViewInject(R.id.frag_equity_detail_center_tab_third)
    private SDSimpleTabView tabHistory;

    @ViewInject(R.id.frag_equity_detail_center_tab_fourth)
    private SDSimpleTabView tabPlans;

    @ViewInject(R.id.frag_equity_detail_center_web_first)
    private WebView webBusiness;

    @ViewInject(R.id.frag_equity_detail_center_web_second)
    private WebView webTeams;

    @ViewInject(R.id.frag_equity_detail_center_web_third)
    private WebView webHistory;

    @ViewInject(R.id.frag_equity_detail_center_web_fourth)
    private WebView webPlans;

    @ViewInject(R.id.frag_equity_detail_center_ll_lingtou)
    private LinearLayout llLeader;

    @ViewInject(R.id.frag_equity_detail_center_ll_project_follow)
    private LinearLayout llProjectFollow;

    /**
     * Read when the view is built and again when project follow is tapped, so replacing it later
     * changes only the follow target, not the displayed data.
     */
    private EquityDealActModel dealModel;

    /**
     * Holds the four tabs in the order fixed in initTabs and reports clicks to TabSwitchListener
     * with that index.
     */
    private SingleSelectGroup tabSwitcher = new SingleSelectGroup();

    /**
     * Shows the page at index and hides every other one, scrolling each page back to 0,0 so a
     * revisited tab starts at its top. For example, index 2 leaves only webHistory visible, and an
     * index outside 0 to 3 hides all four.
     */
    void showWebView(int index) {
        for (int i = 0; i < webViews.length; i++) {
            View view = webViews[i];
            if (i == index) {
                view.setVisibility(View.VISIBLE);
                view.scrollTo(0, 0);
            } else {
                view.setVisibility(View.GONE);
                view.scrollTo(0, 0);
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initViews() {
        fillLeaderInfo();

        // initTabs runs after fillLeaderInfo, so webViews is already built when a tab selection
        // reaches showWebView.
        initTabs();
        bindClicks();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void fillLeaderInfo() {
        if (null != dealModel) {
            if (null != dealModel.getDeal_info()) {
                ViewUtils2.setText2(tvFollowsNumber, dealModel.getDeal_info().getPerson());
            }
            if (null != dealModel.getLeader_info()) {
                ViewUtils2.loadImage(ivAvatar, dealModel.getLeader_info().getImage());
                ViewUtils2.setText2(tvLeadInvestor, dealModel.getLeader_info().getUser_name());
                ViewUtils2.setText2(tvName, dealModel.getLeader_info().getIdentify_name());
                ViewUtils2.setText2(tvRecognitionTime, dealModel.getLeader_info().getCreate_time());
                ViewUtils2.loadImage(ivUserLevel, dealModel.getLeader_info().getUser_level_icon());

                // Values 1 and 2 pick one of two investor-type icons; any other value leaves the
                // image as laid out.
                switch (dealModel.getLeader_info().getIs_investor()) {
                    case 1:
                        ivInvestorType.setImageDrawable(getResources().getDrawable(R.drawable.investor_type_icon_1));
                        break;
                    case 2:
                        ivInvestorType.setImageDrawable(getResources().getDrawable(R.drawable.investor_type_icon_2));
                        break;
                    default:
                        break;
                }
                // The amount is shown with the yuan unit appended.
                tvLeadInvestorMoney.setText(dealModel.getLeader_info().getMoney() + "元");
            } else {
                // With no leader info the whole leader block is hidden, but the web pages below
                // are still loaded.
                llLeader.setVisibility(View.GONE);
            }

            // This order must match the tab order in initTabs, since showWebView uses the tab
            // index directly.
            webViews = new WebView[]{webBusiness, webTeams, webHistory, webPlans};
            // Each page gets JavaScript turned on before its URL loads.
            webBusiness.getSettings().setJavaScriptEnabled(true);
            webBusiness.loadUrl(dealModel.getBusiness_url());

            webTeams.getSettings().setJavaScriptEnabled(true);
            webTeams.loadUrl(dealModel.getTeams_url());

            webHistory.getSettings().setJavaScriptEnabled(true);
            webHistory.loadUrl(dealModel.getHistory_url());

            webPlans.getSettings().setJavaScriptEnabled(true);
            webPlans.loadUrl(dealModel.getPlans_url());

        }
    }

    /**
     * Gives the four tabs the same 14sp text, gray and blue text colors for normal and selected
     * states, and matching bottom-stroke backgrounds; only the names differ.
     */
    private void initTabs() {
        tabBusiness.setTabName("商业模式");
        tabTeam.setTabName("创业团队");
        tabHistory.setTabName("历史情况");
        tabPlans.setTabName("未来计划");
        tabBusiness.mTxtTabName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tabTeam.mTxtTabName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tabHistory.mTxtTabName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tabPlans.mTxtTabName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tabBusiness.setmTextColorNormal(getResources().getColor(R.color.gray_x));
        tabTeam.setmTextColorNormal(getResources().getColor(R.color.gray_x));
        tabHistory.setmTextColorNormal(getResources().getColor(R.color.gray_x));
        tabPlans.setmTextColorNormal(getResources().getColor(R.color.gray_x));
        tabBusiness.setmTextColorSelect(getResources().getColor(R.color.blue_x));
        tabTeam.setmTextColorSelect(getResources().getColor(R.color.blue_x));
        tabHistory.setmTextColorSelect(getResources().getColor(R.color.blue_x));
        tabPlans.setmTextColorSelect(getResources().getColor(R.color.blue_x));
        tabBusiness.setmBackgroundImageSelect(R.drawable.layer_white_stroke_blue_l_bot);
        tabTeam.setmBackgroundImageSelect(R.drawable.layer_white_stroke_blue_l_bot);
        tabHistory.setmBackgroundImageSelect(R.drawable.layer_white_stroke_blue_l_bot);
        tabPlans.setmBackgroundImageSelect(R.drawable.layer_white_stroke_blue_l_bot);
        tabBusiness.setmBackgroundImageNormal(R.drawable.layer_white_stroke_bot);
        tabTeam.setmBackgroundImageNormal(R.drawable.layer_white_stroke_bot);
        tabHistory.setmBackgroundImageNormal(R.drawable.layer_white_stroke_bot);
        tabPlans.setmBackgroundImageNormal(R.drawable.layer_white_stroke_bot);

        // Array positions 0 to 3 become the indices TabSwitchListener passes to showWebView.
        SDSimpleTabView[] tabViews = new SDSimpleTabView[4];
        tabViews[0] = tabBusiness;
        tabViews[1] = tabTeam;
        tabViews[2] = tabHistory;
        tabViews[3] = tabPlans;
        tabSwitcher.setItems(tabViews);
        tabSwitcher.setOnItemClickListener(new TabSwitchListener(this));
        // The business tab starts out selected.
        tabSwitcher.selectItem(0, tabBusiness, true);
    }

    private void bindClicks() {
        // Both views send clicks to onClick below, which switches on the view id.
        tvLook.setOnClickListener(this);
        llProjectFollow.setOnClickListener(this);
    }

    /**
     * Does nothing when dealModel or its deal info is null.
     */
    private void openProjectFollow() {
        if (null == dealModel || null == dealModel.getDeal_info()) {
            return;
        }
        // The deal id is taken from the deal info, not the leader info, and passed under
        // "extra_deal_id".
        Intent intent = new Intent(getActivity(), ProjectFollowNewActivity.class);
        intent.putExtra("extra_deal_id", dealModel.getDeal_info().getId());
        startActivity(intent);
    }

    /**
     * Must be called before onCreateView, since the views are filled only once, when they are
     * created.
     */
    public void setDealModel(EquityDealActModel dealModel) {
        this.dealModel = dealModel;
    }

    @Override
    public void onClick(View v) {
        // Only the project-follow row has a case here; any other id is ignored.
        switch (v.getId()) {
            case R.id.frag_equity_detail_center_ll_project_follow:
                openProjectFollow();
                break;

            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, since onCreateView returns the root and the fragment
        // attaches it.
        View view = inflater.inflate(R.layout.frag_equity_detail_center, container, false);
        // Injection must happen before initViews, which reads the injected fields.
        ViewUtils.inject(this, view);
        initViews();
        return view;
    }
}
