/*
 * Cache of the views in one comment row. CommentListAdapter fills it once when it inflates the
 * row, then reads it back from the row tag on each bind; the bottom-prefixed fields belong to the
 * bottom section.
 */
package com.raltedex.zhongchou.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.zhongchou.customview.RoundImageViewTwo;

class CommentViewHolder {
    RoundImageViewTwo avatarView;
    TextView timeView;
    TextView contentView;
    LinearLayout topLayout;
    LinearLayout bottomLayout;
    RoundImageViewTwo bottomAvatarView;
    TextView bottomUserNameView;
    TextView bottomTimeView;
    TextView bottomContentView;
    TextView replyView;
    final CommentListAdapter adapter;

    CommentViewHolder(CommentListAdapter listAdapter) {
        adapter = listAdapter;
    }
}
