/*
 * Handles the reply to saving project information. A progress dialog covers the request, and a
 * confirmed save moves on to the return-setting list for the saved deal. onSuccessModel only
 * forwards to handleSaveProject, which holds all the branching.
 */
package com.raltedex.zhongchou;

import android.app.Dialog;
import android.content.Intent;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.model.act.Project_SaveProjectModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

class ItemInformationSaveCallback extends ModelCallBack<Project_SaveProjectModel>
{
    final ItemInformationActivity activity;
    /**
     * Shown in onStart and dismissed in onFinish; it stays null until onStart has run.
     */
    private Dialog progressDialog;

    ItemInformationSaveCallback(ItemInformationActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onStart()
    {
        progressDialog = DialogUtils.showProgressDialog("");
    }

    @Override
    public void onFinish()
    {
        if (progressDialog != null)
        {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onSuccessModel(Project_SaveProjectModel model)
    {
        handleSaveProject((Project_SaveProjectModel) model);
    }
    
    public void handleSaveProject(Project_SaveProjectModel model) {
        // Nothing is done unless ResponseChecker.checkResponse returns false.
        if (!ResponseChecker.checkResponse(model))
        {
            switch (model.getResponse_code()) {
                case 1:
                    switch (model.getStatus()) {
                        case 1:
                            // Only response_code 1 with status 1 gets here. The deal id is passed
                            // as "extra_id", so deal_id 42 opens the list screen for deal 42 and
                            // closes this activity. Any other code or status leaves the screen
                            // unchanged.
                            int id = model.getDeal_id();
                            Intent intent = new Intent(activity, ReturnSettingListActivity.class);
                            intent.putExtra("extra_id", id);
                            activity.startActivity(intent);
                            activity.finish();
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
