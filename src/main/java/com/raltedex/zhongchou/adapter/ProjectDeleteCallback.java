/*
 * Handles the response to ProjectAdapter.deleteProject. A progress dialog is shown from onStart to
 * onFinish. When ResponseChecker.checkResponse returns false and the status is 1, the adapter's
 * DataUpdateListener is asked to refresh, so the hosting screen is told of the delete.
 */
package com.raltedex.zhongchou.adapter;

import android.app.Dialog;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

class ProjectDeleteCallback extends ModelCallBack<BaseModel> {

    final ProjectAdapter owner;
    private Dialog dialog;

    ProjectDeleteCallback(ProjectAdapter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onFinish() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        dialog = DialogUtils.showProgressDialog("");
    }

    @Override
    public void onSuccessModel(BaseModel model) {
        if (!ResponseChecker.checkResponse(model)) {
            switch (model.getStatus()) {
                case 1:
                    if (owner.callback != null) {
                        owner.callback.refresh();
                    }
                    break;
            }

        }
    }
}
