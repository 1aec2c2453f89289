/*
 * Handles the response to AccountProjectFragment's project-list request by writing directly into
 * the fragment's package-private page, totalPages, dealList and adapter fields. The append flag
 * chosen at construction decides whether the current rows are kept (load-more) or cleared first
 * (reload). onFinish ends the pull-to-refresh animation whatever the response was.
 */
package com.raltedex.zhongchou.fragment;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.model.act.Uc_account_projectActModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.ResponseChecker;
import com.raltedex.zhongchou.util.ToastUtils;

class AccountProjectCallback extends ModelCallBack<Uc_account_projectActModel> {

	final AccountProjectFragment fragment;

	/**
	 * True for a load-more and false for a reload; each load builds its own callback, so the value
	 * is fixed per request.
	 */
	private final boolean append;

	AccountProjectCallback(AccountProjectFragment fragment,
			boolean append) {
		super();
		this.fragment = fragment;
		this.append = append;
	}

	/**
	 * State changes only when ResponseChecker.checkResponse returns false and the response code is
	 * 1; every other code leaves the list as it was.
	 */
	public void onAccountProjectModel(Uc_account_projectActModel model) {
		if (!ResponseChecker.checkResponse(model)) {
			switch (model.getResponse_code()) {
			case 1:
				if (model.getPage() != null) {
					fragment.page = model.getPage().getPage();
					fragment.totalPages = model.getPage().getPage_total();
				}
				// A refresh replaces the list, so an empty first page empties it (the last project
				// deleted); an empty or missing page also shows a toast.
				if (!append) {
					fragment.dealList.clear();
				}
				if (model.getDeal_list() != null
						&& model.getDeal_list().size() > 0) {
					fragment.dealList.addAll(model.getDeal_list());
				} else {
					ToastUtils.show("未找到数据!");
				}
				// The adapter is refreshed even when nothing was added, so a list cleared by a
				// reload is shown as empty.
				fragment.adapter.refreshItems(fragment.dealList);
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
		onAccountProjectModel(model);
	}
}
