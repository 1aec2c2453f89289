/*
 * Request callback for a deal delete: it shows a loading dialog when the request starts, closes it
 * when the request finishes, and on status 1 asks the adapter's listener to reload the list.
 */
package com.raltedex.zhongchou.adapter;

import android.app.Dialog;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

class DeleteDealCallback extends ModelCallBack<BaseModel> {
    final DealListAdapter2 adapter;
    private Dialog dialog;


    DeleteDealCallback(DealListAdapter2 adapter) {
        this.adapter = adapter;
    }


    @Override
    public void onFinish() {
        // dialog is still null if onStart never ran, hence the check.
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    @Override
    public void onStart() {
        dialog = DialogUtils.showLoadingDialog("");
    }


    @Override
    public void onSuccessModel(BaseModel model) {
        // Only a response for which checkResponse returns false is examined; status values other
        // than 1 do nothing.
        if (!ResponseChecker.checkResponse(model)) {
            switch (model.getStatus()) {
                case 1: {
//					删除成功
                    if (adapter.callback != null) {
                        adapter.callback.refresh();
                    }
                    break;
                }

                default:
            }
        }
    }
}
