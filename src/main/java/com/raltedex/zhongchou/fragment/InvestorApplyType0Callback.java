/*
 * Takes the investor list response requested by InvestorApplyType0Fragment and writes it straight
 * into that fragment's package-visible fields: page and totalPages from the response's page
 * object, the list items, and the adapter. The isAppend flag chosen by the fragment decides
 * whether a non-empty page replaces the current items or extends them, and onFinish ends the
 * list's refresh indicator.
 */
package com.raltedex.zhongchou.fragment;

import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.model.Apply_listModel;
import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.util.ResponseChecker;
import com.raltedex.zhongchou.util.ToastUtils;

class InvestorApplyType0Callback extends ModelCallBack<Apply_listModel> {

	final InvestorApplyType0Fragment fragment;
	/**
	 * False for a page-1 reload and true for a load-more; it is only read when the response
	 * carries items.
	 */
	private final boolean isAppend;

	InvestorApplyType0Callback(InvestorApplyType0Fragment fragment, boolean isAppend) {
		this.fragment = fragment;
		this.isAppend = isAppend;
	}

	@Override
	public void onFinish() {
		fragment.listView.onRefreshComplete();
	}

	public void handleResponse(final Apply_listModel model) {
		// When ResponseChecker returns true the response is dropped without touching the fragment;
		// among response codes, only 1 changes anything.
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
				// a first-page load replaces the current items
				if (!isAppend) {
					fragment.investorList.clear();
				}
				fragment.investorList.addAll(model.getInvestor_list());
				fragment.adapter.refreshItems(fragment.investorList);
				fragment.adapter.setImageUrl(model.getDeal().getImage());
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
