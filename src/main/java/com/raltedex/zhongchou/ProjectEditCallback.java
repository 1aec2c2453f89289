/*
 * Handles the reply that loads a project for editing in Uc_account_editActivity. A loading dialog
 * is shown in onStart and dismissed in onFinish. onSuccessModel only delegates to
 * onProjectEditLoaded, which hands a successful model to the activity's showDeal.
 */
package com.raltedex.zhongchou;

import android.app.Dialog;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.model.act.ProjectActEditAct_2Model;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

class ProjectEditCallback extends ModelCallBack<ProjectActEditAct_2Model> {

    final Uc_account_editActivity activity;

    private Dialog progressDialog;

    ProjectEditCallback(Uc_account_editActivity activity){
        this.activity=activity;
    }

    public void onProjectEditLoaded(final ProjectActEditAct_2Model actModel) {
        if (ResponseChecker.checkResponse(actModel)) {
            return;
        }

        // The deal is shown only when response_code and status both equal 1; any other combination
        // is ignored here without feedback.
        if (actModel.getResponse_code() == 1) {
            switch (actModel.getStatus()) {
                case 1:
                    activity.showDeal(actModel);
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
        // The null check covers onFinish running when onStart did not create a dialog.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
    
    @Override
	public void onSuccessModel(ProjectActEditAct_2Model model) {
    	onProjectEditLoaded((ProjectActEditAct_2Model) model);
	}
}
