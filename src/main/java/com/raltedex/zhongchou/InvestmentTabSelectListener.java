/*
 * Switches the investment list between three tabs by storing the tab index as tabType and calling
 * loadInvestors for that tab.
 */
package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.util.OnItemClickListener;

class InvestmentTabSelectListener implements OnItemClickListener {
    final InvestmentProjectsActivity activity;

    InvestmentTabSelectListener(InvestmentProjectsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int index) {
        // page is reset to 0 before the switch, so even an index outside 0 to 2 resets paging,
        // although such an index leaves tabType unchanged and loads nothing.
        this.activity.page = 0;
        switch (index) {
            case 0:
                this.activity.tabType = 0;
                this.activity.loadInvestors(false, this.activity.tabType);
                return;
            case 1:
                this.activity.tabType = 1;
                this.activity.loadInvestors(false, this.activity.tabType);
                return;
            case 2:
                this.activity.tabType = 2;
                this.activity.loadInvestors(false, this.activity.tabType);
                return;
            default:
                return;
        }
    }
}
