/*
 * Handles the type 1 investor list response for InvestorApplyType1Fragment. It copies page and
 * totalPages from the response's page object into the fragment, appends any received items, and
 * passes the deal's image value to the adapter through setSelectedId. It never clears the list
 * itself, because the fragment's reloadData empties it before asking for page 1, and onFinish ends
 * the refresh indicator.
 */
package com.raltedex.zhongchou.fragment;

import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.model.Apply_listModel;
import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.util.ResponseChecker;
import com.raltedex.zhongchou.util.ToastUtils;

class InvestorApplyType1Callback extends ModelCallBack<Apply_listModel> {

	final InvestorApplyType1Fragment fragment;

	InvestorApplyType1Callback(InvestorApplyType1Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFinish() {
		fragment.listView.onRefreshComplete();
	}

	public void handleResponse(final Apply_listModel model) {
		// A true result from ResponseChecker means the response is ignored; response codes other
		// than 1 are ignored too.
		if (ResponseChecker.checkResponse(model)) {
			return;
		}
		switch (model.getResponse_code()) {
		case 1:
			if (model.getPage() != null) {
				fragment.page = model.getPage().getPage();
				fragment.totalPages = model.getPage().getPage_total();
			}
			if (model.getInvestor_list() != null && model.getInvestor_list().size() > 0) {
				fragment.investorList.addAll(model.getInvestor_list());
				fragment.adapter.refreshItems(fragment.investorList);
				fragment.adapter.setSelectedId(model.getDeal().getImage());

			} else {
				ToastUtils.show("未找到数据!");

			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onSuccessModel(Apply_listModel model) {
		handleResponse((Apply_listModel) model);
	}

}
