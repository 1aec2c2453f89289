/*
 * Turns the title bar's right-button tap into an address save or edit: the activity first
 * validates the form, then builds the request for the chosen act and submits it. Nothing is built
 * or sent when validation fails.
 */
package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView.OnRightButtonClickListener;
import com.raltedex.zhongchou.model.RequestModel;

/**
 * Title-bar "保存"/"修改": validates the form, then posts save_consignee for a new address or
 * edit_consignee for the one the screen was opened with.
 */
class RightSaveListener implements OnRightButtonClickListener {
    final ConsigneeDetailActivity activity;

    RightSaveListener(ConsigneeDetailActivity activity){
        this.activity=activity;
    }

    @Override
    public void onRightBtnClick(View rightBtn) {
        // The act is save_consignee unless submitLabel is exactly "修改", which gives
        // edit_consignee; a null label also gives save_consignee.
        if (activity.validateForm()) {
            // buildRequest returns null when the user is not logged in; nothing is posted then.
            RequestModel model = activity.buildRequest("修改".equals(activity.submitLabel) ? "edit_consignee" : "save_consignee");
            if (model != null) {
                activity.submitRequest(model);
            }
        }
    }
}
