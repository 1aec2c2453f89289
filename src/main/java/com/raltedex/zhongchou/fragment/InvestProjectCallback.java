/*
 * Handles the invest-list response for InvestProjectFragment by copying the server's page and
 * page_total into the fragment and merging deal_list into its dealList. The append flag is true
 * for a load-more request and false for a reload. onFinish ends the pull-to-refresh animation.
 */
package com.raltedex.zhongchou.fragment;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.model.act.Uc_account_projectActModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.ResponseChecker;
import com.raltedex.zhongchou.util.ToastUtils;

class InvestProjectCallback extends ModelCallBack<Uc_account_projectActModel> {

	final InvestProjectFragment fragment;

	private final boolean append;

	InvestProjectCallback(InvestProjectFragment fragment,
			boolean append) {
		super();
		this.fragment = fragment;
		this.append = append;
	}

	public void onInvestProjectModel(Uc_account_projectActModel model) {
		if (!ResponseChecker.checkResponse(model)) {
			switch (model.getResponse_code()) {
			case 1:
				if (model.getPage() != null) {
					fragment.page = model.getPage().getPage();
					fragment.totalPages = model.getPage().getPage_total();
				}
				if (model.getDeal_list() != null
						&& model.getDeal_list().size() > 0) {
					// The clear happens only inside the non-empty branch, so a reload that returns
					// no items keeps the old rows and only shows the toast.
					if (!append) {
						fragment.dealList.clear();
					}
					fragment.dealList.addAll(model.getDeal_list());
					fragment.adapter.refreshItems(fragment.dealList);
				} else {
					ToastUtils.show("未找到数据!");
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onFinish() {
		fragment.listView.onRefreshComplete();
	}

	@Override
	public void onSuccessModel(Uc_account_projectActModel model) {
		onInvestProjectModel(model);
	}
}
