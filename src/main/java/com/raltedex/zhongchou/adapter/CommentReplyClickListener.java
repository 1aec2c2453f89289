/*
 * Reply-button handler for a comment row. When App reports no login, it opens LoginActivity for a
 * result. Otherwise it passes the comment's user name and row position to the adapter's
 * DataUpdateListener, if one was given.
 */
package com.raltedex.zhongchou.adapter;

import android.content.Intent;
import android.view.View;

import com.raltedex.zhongchou.LoginActivity;
import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.model.Comment_listModel;

/**
 * <pre>
 * 功能描述：点击回复，未登录时跳转到登录页，否则通知监听者
 * </pre>
 *
 */
class CommentReplyClickListener implements View.OnClickListener {
    private final Comment_listModel model;
    private final int position;

    final CommentListAdapter owner;

    CommentReplyClickListener(CommentListAdapter adapter, Comment_listModel item, int position) {
        owner = adapter;
        model = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (!App.getInstance().checkLogin()) {
            Intent intent = new Intent(owner.activity,
                    LoginActivity.class);
            // Request code 1 is the value the hosting activity's onActivityResult receives for the
            // login result.
            owner.activity.startActivityForResult(intent, 1);
        } else {
            if (owner.listener != null) {
                owner.listener.onDataChanged(model.getUser_name(), position);
            }
        }
    }



}
