/*
 * Handles an investor list response for AngelInvestmentFragment and shows a progress dialog from
 * start to finish. On response_code 1 it copies the paging into the fragment, rebuilds the city
 * filter list and appends the returned investors, then refreshes the adapter. onFinish also ends
 * the list's pull-to-refresh state.
 */
package com.raltedex.zhongchou.fragment;

import android.app.Dialog;

import com.raltedex.zhongchou.model.InvesterActCity_listModel;
import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.model.act.InvesterActModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

class InvesterCallback extends ModelCallBack<InvesterActModel> {
    private Dialog progressDialog;
    final AngelInvestmentFragment fragment;

    InvesterCallback(AngelInvestmentFragment angelInvestmentFragment)
    {
        super();
        fragment = angelInvestmentFragment;
    }

    public void handleResult( InvesterActModel model)
    {
        if (!ResponseChecker.checkResponse(model))
        {
            switch (model.getResponse_code())
            {
                case 1:
                    if (model.getPage() != null)
                    {
                        fragment.page = model.getPage().getPage();
                        fragment.totalPages = model.getPage().getPage_total();
                    }

                    // Every response rebuilds the city list with a "全部" entry first, so index 0 is
                    // the all-cities choice and the server's cities start at 1.
                    fragment.cityList.clear();
                    InvesterActCity_listModel allCity = new InvesterActCity_listModel();
                    allCity.setProvince("全部");
                    fragment.cityList.add(allCity);
                    fragment.cityList.addAll(model.getCity_list());
                    // Investors are only appended here, never cleared, so each response adds to
                    // the list. Both lists from the model must be non-null, since addAll throws on
                    // null.
                    fragment.investerList.addAll(model.getInvester_list());
                    fragment.adapter.refreshItems(fragment.investerList);

                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void onFinish()
    {
        if (progressDialog != null)
        {
            progressDialog.dismiss();
        }
        fragment.listView.onRefreshComplete();
    }

    @Override
    public void onStart()
    {
        progressDialog = DialogUtils.showProgressDialog("");
    }

    @Override
    public void onSuccessModel( InvesterActModel model)
    {
        handleResult(( InvesterActModel) model);
    }
}
