/*
 * Handles the reply to saving a project from Uc_account_editActivity, with a loading dialog shown
 * during the request. When response_code and status are both 1, it opens ReturnSettingListActivity
 * for the saved deal and closes the edit screen. Any other reply leaves the edit screen open.
 */
package com.raltedex.zhongchou;

import android.app.Dialog;
import android.content.Intent;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.model.act.Project_SaveProjectModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

class ProjectSaveCallback extends ModelCallBack<Project_SaveProjectModel> {

    final Uc_account_editActivity activity;

    private Dialog progressDialog;

    ProjectSaveCallback(Uc_account_editActivity activity){
        this.activity=activity;
    }

    public void onProjectSaved(final Project_SaveProjectModel actModel) {
        if (ResponseChecker.checkResponse(actModel)) {
            return;
        }

        if (actModel.getResponse_code() == 1) {
            switch (actModel.getStatus()) {
                case 1:
                    // The deal id from the reply goes out as the extra_id extra, the same key the
                    // detail screens in this package read ids from.
                    int deal_id = actModel.getDeal_id();
                    activity.startActivity(new Intent(activity, ReturnSettingListActivity.class).putExtra("extra_id", deal_id));
                    // Because the edit screen finishes after starting the next one, going back
                    // from ReturnSettingListActivity does not return to the edit form.
                    activity.finish();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onStart() {
        progressDialog = DialogUtils.showLoadingDialog("");
    }

    @Override
    public void onFinish() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }


    @Override
    public void onSuccessModel(Project_SaveProjectModel model) {
        onProjectSaved((Project_SaveProjectModel) model);
    }
}
