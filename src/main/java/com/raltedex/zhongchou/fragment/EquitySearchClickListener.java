/*
 * Shows the equity fragment's search popup below the tapped title button.
 */
package com.raltedex.zhongchou.fragment;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.customview.dialog.SearchPopupView;

class EquitySearchClickListener implements SDSimpleTitleView.OnRightButtonClickListener
{
    final EquityCrowdfundingFragment fragment;

    EquitySearchClickListener(EquityCrowdfundingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRightBtnClick(View v)
    {
        // The popup is made on first use and stored on the fragment, so later taps show the same
        // one.
        if (fragment.searchPopup == null)
        {
            fragment.searchPopup = new SearchPopupView(fragment.getActivity());
        }
        fragment.searchPopup.showAsDropDown(v);
    }

}
