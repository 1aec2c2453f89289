/*
 * Applies a picked project state to the deal search: the state value goes into searchParams.mState
 * and the display name labels stateView through selectTab.
 */
package com.raltedex.zhongchou.fragment;

import com.example.view.OnValueSelectListener;

class StateSelectListener2 implements OnValueSelectListener {
    final EquityCrowdfundingFragment fragment;

    StateSelectListener2(EquityCrowdfundingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelect(String state, String name) {
        fragment.searchParams.mState = state;
        fragment.selectTab(fragment.stateView, name);
    }
}
