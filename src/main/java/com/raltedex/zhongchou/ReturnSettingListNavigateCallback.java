/*
 * Callback for a request sent from the return-settings list. A loading dialog covers the request.
 * When the returned status is 1, the app opens UcAccountProjectListActivity and closes this list.
 */
package com.raltedex.zhongchou;

import android.app.Dialog;
import android.content.Intent;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

class ReturnSettingListNavigateCallback extends
        ModelCallBack<BaseModel> {
    private Dialog progressDialog;

    ReturnSettingListNavigateCallback(
            ReturnSettingListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // The dialog is stored only by onStart, hence the null check.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        progressDialog = DialogUtils.showLoading("");
    }

    @Override
    public void onSuccessModel(BaseModel actModel) {
        if (ResponseChecker.checkResponse(actModel))
            return;
        // This branches on getStatus rather than getResponse_code. Any status other than 1 leaves
        // the list open.
        switch (actModel.getStatus()) {
            case 1:
                Intent intent = new Intent(
                        activity,
                        UcAccountProjectListActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing
                // UcAccountProjectListActivity in the task, instead of piling another copy above
                // them.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                break;
        }
    }

    final ReturnSettingListActivity activity;
}
