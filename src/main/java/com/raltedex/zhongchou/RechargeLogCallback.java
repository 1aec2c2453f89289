/*
 * Merges one page of money-log entries into RechargeLogActivity. On code 1 it copies the page
 * number and page total onto the activity. It then replaces or extends logList and hands that list
 * to the adapter.
 */
package com.raltedex.zhongchou;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.model.act.Uc_Money_LogActModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.ResponseChecker;
import com.raltedex.zhongchou.util.ToastUtils;

/**
 * No loading dialog is shown here. onFinish always runs the list call and updateEmptyView,
 * whatever the response.
 */
class RechargeLogCallback extends ModelCallBack<Uc_Money_LogActModel> {
	final RechargeLogActivity activity;
	/**
	 * False for a reload, which clears logList before adding. True for a later page, which keeps
	 * the existing entries.
	 */
	private final boolean isAppend;

	RechargeLogCallback(final RechargeLogActivity a, final boolean append) {
		activity = a;
		isAppend = append;
	}

	@Override
	public void onSuccessModel(final Uc_Money_LogActModel model) {
		handleResponse((Uc_Money_LogActModel) model);
	}


	public void handleResponse(final Uc_Money_LogActModel actModel) {
		if (!ResponseChecker.checkResponse(actModel)) {
			switch (actModel.getResponse_code()) {
			case 1:
				// Without page info, the activity keeps its previous page and totalPages.
				if (actModel.getPage() != null) {
					activity.page = actModel.getPage().getPage();
					activity.totalPages = actModel.getPage().getPage_total();
				}
				// A null or empty list leaves logList untouched, even on a reload, and only shows
				// a toast. For example, a reload returning 0 entries keeps the old entries in
				// logList.
				if (actModel.getLog_list() != null
						&& actModel.getLog_list().size() > 0) {
					if (!isAppend) {
						activity.logList.clear();
					}
					activity.logList.addAll(actModel.getLog_list());
					// The adapter is given the activity's own list object, not a copy made here.
					activity.logAdapter.setDataList(activity.logList);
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
		activity.listView.onRefreshComplete();
		activity.updateEmptyView();
	}
}
