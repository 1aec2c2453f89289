/*
 * Loads one page of project follow data into ProjectFollowNewActivity. On code 1 it shows the deal
 * and leader details, updates the page model, and passes the new enquiry items to the adapter with
 * followList. onFinish dismisses the loading dialog and ends the pull-to-refresh state of the
 * list.
 */
package com.raltedex.zhongchou;

import android.app.Dialog;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.model.act.ProjectFollowActModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

class ProjectFollowCallback extends ModelCallBack<ProjectFollowActModel> {
	private Dialog dialog;
	
	final ProjectFollowNewActivity activity;
	/**
	 * Passed to loadItems to tell a further-page load apart from a fresh one.
	 */
	private final boolean isLoadMore;
	
	ProjectFollowCallback(final ProjectFollowNewActivity a, final boolean loadMore) {
		activity = a;
		isLoadMore = loadMore;
	}
	
	@Override
	public void onStart() {
		dialog = DialogUtils.showLoadingDialog("");
	}
	
	public void handleResponse(final ProjectFollowActModel actModel) {
		if (!ResponseChecker.checkResponse(actModel)) {
			switch (actModel.getResponse_code()) {
			case 1:
				activity.showDetail(actModel.getDeal_info(), actModel.getLeader_info());
				activity.pageModel.update(actModel.getPage());
				activity.followAdapter.loadItems(activity.followList,
						actModel.getEnquiry_info_list(), isLoadMore);
				break;
				
			default:
				break;
			}
			
		}
	}
	
	@Override
	public void onFinish() {
		if (dialog != null) {
			dialog.dismiss();
		}
		// Runs after the dialog check, so the list leaves its refreshing state even when no dialog
		// was shown.
		activity.listView.onRefreshComplete();
	}
	
	@Override
	public void onSuccessModel(ProjectFollowActModel model) {
		handleResponse((ProjectFollowActModel) model);
	}
	
}
