/*
 * Click handler for a row's pass button in InvestorApplyAdapter. It captures that row's model when
 * the row is bound, and on click asks the adapter to confirmPass it, which opens the yes/no
 * dialog.
 */
package com.raltedex.zhongchou.adapter;

import android.view.View;

import com.raltedex.zhongchou.model.Apply_list_investor_listModel;

/**
 * <pre>
 * 功能描述：通过按钮的点击事件
 * </pre>
 *
 */
class ApplyPassClickListener implements View.OnClickListener {
    private final Apply_list_investor_listModel model;

    final InvestorApplyAdapter owner;

    ApplyPassClickListener(InvestorApplyAdapter adapter, Apply_list_investor_listModel model) {
        owner = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        owner.confirmPass(model);
    }


}
