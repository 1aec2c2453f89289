/*
 * Handles the set_money_unfreeze request that RefundListAdapter.requestUnfreeze posts. onStart
 * shows a progress dialog and onFinish dismisses it. onSuccessModel passes the model to
 * handleUnfreezeResponse, which reloads the screen through the adapter's activity when the
 * response passes the check and carries code 1.
 */
package com.raltedex.zhongchou.adapter;

import android.app.Dialog;

import com.raltedex.zhongchou.JinMingxiActivity;
import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.model.act.JinMingXiModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

class UnfreezeRequestCallback extends ModelCallBack<JinMingXiModel>
{

    /**
     * Null until onStart runs, which is why onFinish checks it before dismissing.
     */
    private Dialog dialog;
    final RefundListAdapter adapter;

    UnfreezeRequestCallback(RefundListAdapter refundlistadapter)
    {
        adapter = refundlistadapter;
    }

    public void handleUnfreezeResponse(JinMingXiModel responseModel)
    {
        boolean isError = ResponseChecker.checkResponse(responseModel);
        if(!isError)
        {
            switch (responseModel.getResponse_code())
            {
            // Only response code 1 triggers a reload. The cast requires the adapter's activity to
            // be a JinMingxiActivity.
            case 1:
                ((JinMingxiActivity)adapter.activity).reload();
                break;
            }
        }
    }

    @Override
    public void onFinish()
    {
        if(dialog != null)
        {
            dialog.dismiss();
        }
    }

    @Override
    public void onStart()
    {
        dialog = DialogUtils.showProgressDialog("");
    }

    @Override
    public void onSuccessModel(JinMingXiModel baseModel)
    {
        handleUnfreezeResponse((JinMingXiModel)baseModel);
    }
}
