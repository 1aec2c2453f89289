/*
 * After a comment or reply is saved, CommentListActivity reloads from page 1. Other codes, and
 * replies that ResponseChecker handles, leave the list as it is. No dialog or onFinish work is
 * done here.
 */
package com.raltedex.zhongchou;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.ResponseChecker;

/**
 * Answer of "deal_save_comment" (a comment or a reply): once saved, the list reloads its first
 * page, where the new entry shows.
 */
class PostCommentCallback extends ModelCallBack<BaseModel> {
    final CommentListActivity activity;

    PostCommentCallback(CommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccessModel(BaseModel model) {
        if (!ResponseChecker.checkResponse(model) && model.getResponse_code() == 1) {
            activity.reloadFirstPage();
        }
    }
}
