/*
 * Opens the owning fragment's search popup below the clicked title button.
 */
package com.raltedex.zhongchou.fragment;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.customview.dialog.SearchPopupView;

class AngelSearchClickListener implements SDSimpleTitleView.OnRightButtonClickListener
{
    final CrowdfundingFragment fragment;

    AngelSearchClickListener(CrowdfundingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRightBtnClick(View v)
    {
        // The popup is created on the first click and kept on the fragment, so later clicks reuse
        // it.
        if (fragment.searchPopup == null)
        {
            fragment.searchPopup = new SearchPopupView(fragment.getActivity());
        }
        fragment.searchPopup.showAsDropDown(v);
    }

}
