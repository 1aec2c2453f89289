/*
 * Stores the picked state value as mState and shows the picked text on the state tab.
 */
package com.raltedex.zhongchou.fragment;

class StateSelectListener implements com.example.view.OnValueSelectListener
{
    final CrowdfundingFragment fragment;

    StateSelectListener(CrowdfundingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelect(String value, String showText)
    {

        fragment.searchParams.mState = value;

        fragment.updateTab(fragment.stateView, showText);
    }
}
