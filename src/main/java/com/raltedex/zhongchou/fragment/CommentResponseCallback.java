/*
 * Receives the parsed result of the deal_comment request that DealCommentFragment posts, and hands
 * it back to that fragment for display once it passes its checks.
 */
package com.raltedex.zhongchou.fragment;

import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.model.act.CommentActModel;
import com.raltedex.zhongchou.util.ResponseChecker;

class CommentResponseCallback extends ModelCallBack<CommentActModel>
{
	final DealCommentFragment fragment;

	CommentResponseCallback(DealCommentFragment fragment)
	{
		super();
		this.fragment = fragment;
	}

	@Override
	public void onSuccessModel(CommentActModel resp)
	{
		this.handleResponse((CommentActModel) resp);
	}

	public void handleResponse(CommentActModel actModel)
	{
		// A true result from ResponseChecker.checkResponse ends handling here; otherwise only
		// response_code 1 reaches showComments, and every other code is ignored.
		if (ResponseChecker.checkResponse(actModel))
			return;
		switch (actModel.getResponse_code()) {
			case 1:
				this.fragment.showComments(actModel);
				break;
			default:
				break;
		}
	}
}
