/*
 * Handles the article response for ProjectDetailWebviewActivity. A loading dialog covers the
 * request, and on response code 1 the returned content string is passed to the activity's
 * loadHtml.
 */
package com.raltedex.zhongchou;

import android.app.Dialog;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.model.act.ShowArticleModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

class ProjectDetailArticleCallback extends ModelCallBack<ShowArticleModel> {
	private Dialog dialog;
	
	final ProjectDetailWebviewActivity activity;
	
	ProjectDetailArticleCallback(final ProjectDetailWebviewActivity a) {
		activity = a;
	}
	
	@Override
	public void onStart() {
		dialog = DialogUtils.showLoadingDialog("");
	}
	
	public void handleResponse(final ShowArticleModel actModel) {
		if (!ResponseChecker.checkResponse(actModel)) {
			switch (actModel.getResponse_code()) {
			case 1:
				// The content is handed over as returned, with no null or empty check here.
				final String html = actModel.getContent();
				activity.loadHtml(html);
				break;
				
			default:
				break;
			}
			
		}
	}
	
	@Override
	public void onFinish() {
		// The dialog is assigned only in onStart, hence the null check.
		if (dialog != null) {
			dialog.dismiss();
		}
	}
	
	@Override
	public void onSuccessModel(ShowArticleModel model) {
		handleResponse((ShowArticleModel) model);
	}
	
}
