/*
 * Forwards a click on the title bar's right button to AngelInvestmentFragment.showCategoryPopup;
 * it keeps no state.
 */
package com.raltedex.zhongchou.fragment;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView.OnRightButtonClickListener;

class RightButtonListener implements OnRightButtonClickListener {
    final AngelInvestmentFragment fragment;

    RightButtonListener(AngelInvestmentFragment aif) {
        fragment = aif;
    }

    @Override
    public void onRightBtnClick(View v) {
        fragment.showCategoryPopup();
    }
}
