/*
 * Hosts the screen for applying to become an entrepreneur, with a personal-investor tab and an
 * institutional-investor tab. onCreate injects the views. init then sets the title, styles both
 * tabs the same way and hands them to a single-select group that starts on the personal tab. Tab
 * clicks go to ApplyEntrepreneurItemClickListener, and onActivityResult relays results to the
 * current investor fragment while it is visible.
 */
package com.raltedex.zhongchou;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;

import com.raltedex.zhongchou.customview.SDSimpleTabView;
import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.fragment.InstitutionInvestorFragment;
import com.raltedex.zhongchou.fragment.InvestorCertificationFragment;
import com.raltedex.zhongchou.util.SingleSelectGroup;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class ApplyEntrepreneurActivity extends BaseActivity {
    @ViewInject(R.id.act_apply_entrepreneur_sd_title)
    private SDSimpleTitleView titleView = null;

    @ViewInject(R.id.act_apply_entrepreneur_tab_personal_investment)
    private SDSimpleTabView tabPersonal = null;
    @ViewInject(R.id.act_apply_entrepreneur_tab_institutional_investment)
    private SDSimpleTabView tabInstitutional = null;
    /**
     * Item indexes follow the array order set in initTabs: 0 is personal, 1 is institutional.
     */
    private SingleSelectGroup tabController = new SingleSelectGroup();

    /**
     * Package-visible and not assigned in this class; onActivityResult reads it to choose where
     * results go.
     */
    Fragment currentFragment = null;

    private void init() {
        initTitle();
        initTabs();
    }

    private void initTitle() {
        titleView.setTitle("申请成为创业者");
        titleView.setLeftLinearLayout(new ApplyEntrepreneurLeftClickListener(this));
        titleView.setLeftButton(getResources().getString(R.string.backtrack),
                R.drawable.ic_header_left, null);
    }

    /**
     * Names, sizes and colours both tabs and wires them into the select group.
     */
    private void initTabs() {
        tabPersonal.setTabName("个人投资者");
        tabInstitutional.setTabName("机构投资者");
        // The text size is set directly on the tab's inner TextView, in sp units, so it scales
        // with the user's font setting.
        tabPersonal.mTxtTabName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tabInstitutional.mTxtTabName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tabPersonal.setmTextColorNormal(Color.parseColor("#808080"));
        tabInstitutional.setmTextColorNormal(Color.parseColor("#808080"));
        tabPersonal.setmTextColorSelect(Color.parseColor("#000000"));
        tabInstitutional.setmTextColorSelect(Color.parseColor("#000000"));
        tabPersonal.setmBackgroundImageSelect(R.drawable.layer_white_stroke_top_bot);
        tabInstitutional.setmBackgroundImageSelect(R.drawable.layer_white_stroke_top_bot);
        tabPersonal.setmBackgroundImageNormal(R.drawable.layer_gray_stroke_top_bot);
        tabInstitutional.setmBackgroundImageNormal(R.drawable.layer_gray_stroke_top_bot);

        SDSimpleTabView[] items = {
                tabPersonal, tabInstitutional
        };
        this.tabController.setItems(items);
        this.tabController.setOnItemClickListener(new ApplyEntrepreneurItemClickListener(this));
        // Starts on index 0, the personal tab; the click listener is already attached at this
        // point.
        tabController.selectItem(0, null, true);
    }

    /**
     * A result is forwarded only to an InstitutionInvestorFragment or
     * InvestorCertificationFragment that is visible. A null, hidden or other fragment gets
     * nothing, since instanceof is false for null. For example, a hidden
     * InvestorCertificationFragment does not see the result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (this.currentFragment instanceof InstitutionInvestorFragment) {
            if (this.currentFragment.isVisible()) {
                ((InstitutionInvestorFragment) this.currentFragment).onActivityResult(
                        requestCode, resultCode, data);
            }
        }

        if (this.currentFragment instanceof InvestorCertificationFragment) {
            if (this.currentFragment.isVisible()) {
                ((InvestorCertificationFragment) this.currentFragment).onActivityResult(
                        requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_apply_entrepreneur);
        com.lidroid.xutils.ViewUtils.inject(this);
        init();
    }

}
