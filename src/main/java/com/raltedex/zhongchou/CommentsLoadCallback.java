/*
 * Updates CommentListActivity after a comments request. It records the paging state, rebuilds or
 * extends the comments list, and hands that list to the adapter. onFinish stops the
 * pull-to-refresh spinner.
 */
package com.raltedex.zhongchou;

import com.raltedex.zhongchou.model.act.CommentActModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.ResponseChecker;

/**
 * Answer of "deal_comment" for CommentListActivity: a first page replaces the rows, a later page
 * (isPullRefresh) is appended. pendingComments is the same list, for the redraw after login.
 */
class CommentsLoadCallback extends ModelCallBack<CommentActModel> {
    final CommentListActivity activity;
    private final boolean isPullRefresh;

    CommentsLoadCallback(CommentListActivity activity, boolean isPullRefresh) {
        this.activity = activity;
        this.isPullRefresh = isPullRefresh;
    }

    @Override
    public void onSuccessModel(CommentActModel model) {
        // Stops on a reply that ResponseChecker handles or on any code other than 1; the list and
        // page numbers are left untouched.
        if (ResponseChecker.checkResponse(model) || model.getResponse_code() != 1) {
            return;
        }
        if (model.getPage() != null) {
            // pageNo and totalPages are taken from the server (for example 2 and 5) rather than
            // counted locally. Without a page block they keep their old values.
            activity.pageNo = model.getPage().getPage();
            activity.totalPages = model.getPage().getPage_total();
        }
        if (!isPullRefresh) {
            activity.comments.clear();
        }
        if (model.getComment_list() != null) {
            activity.comments.addAll(model.getComment_list());
        }
        // pendingComments becomes an alias of comments, not a copy, so any later change to one
        // list shows in the other.
        activity.pendingComments = activity.comments;
        activity.adapter.refreshItems(activity.comments);
    }

    @Override
    public void onFinish() {
        activity.listView.onRefreshComplete();
    }
}
