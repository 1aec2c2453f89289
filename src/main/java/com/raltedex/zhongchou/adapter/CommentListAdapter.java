/*
 * List adapter for comments that uses one row layout with two sections: a top block for view type
 * 1 and a bottom block with user name and reply button for the other type. The type comes from
 * each item's getUser_NameIsEqulsLoginName. getViewTypeCount declares two types, so the list
 * recycles rows per type. A CommentViewHolder stored in the row tag caches the section views.
 * Reply clicks go through CommentReplyClickListener to the DataUpdateListener given to the
 * constructor.
 */
package com.raltedex.zhongchou.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.customview.RoundImageViewTwo;
import com.raltedex.zhongchou.listener.DataUpdateListener;
import com.raltedex.zhongchou.model.Comment_listModel;
import com.raltedex.zhongchou.util.ViewUtils2;

import java.util.List;

public class CommentListAdapter extends BaseListAdapter<Comment_listModel> {
    /**
     * Receives reply requests from CommentReplyClickListener. It may be null, in which case reply
     * clicks made while logged in do nothing.
     */
    DataUpdateListener listener = null;

    public CommentListAdapter(List<Comment_listModel> listModel,
                              Activity activity, DataUpdateListener listener) {
        super(listModel, activity);
        this.listener = listener;
    }

    @Override
    public View bindItemView(int position, View convertView, ViewGroup parent,
                             Comment_listModel item) {
        int type = getItemViewType(position);
        CommentViewHolder holder = null;
        // A freshly inflated row hides both sections; the bind below reveals exactly one of them.
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.list_item_act_comment_tag1, null);
            holder = new CommentViewHolder(this);
            holder.avatarView = (RoundImageViewTwo) convertView
                    .findViewById(R.id.listitem_comment_iv_head);
            holder.timeView = (TextView) convertView
                    .findViewById(R.id.act_comment_tv_create_time);
            holder.contentView = (TextView) convertView
                    .findViewById(R.id.listitem_comment_tv_content);
            holder.topLayout = (LinearLayout) convertView
                    .findViewById(R.id.ll_top);
            holder.topLayout.setVisibility(View.GONE);
            holder.bottomLayout = (LinearLayout) convertView
                    .findViewById(R.id.ll_bot);
            holder.bottomLayout.setVisibility(View.GONE);
            holder.bottomAvatarView = (RoundImageViewTwo) convertView
                    .findViewById(R.id.listitem_comment_iv_head_bot);
            holder.bottomUserNameView = (TextView) convertView
                    .findViewById(R.id.listitem_comment_tv_user_name);
            holder.bottomTimeView = (TextView) convertView
                    .findViewById(R.id.act_comment_tv_create_time_bot);
            holder.bottomContentView = (TextView) convertView
                    .findViewById(R.id.listitem_comment_tv_content_bot);
            holder.replyView = (TextView) convertView
                    .findViewById(R.id.listitem_comment_tv_reply);
            // The holder rides in the tag so that recycled rows skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (CommentViewHolder) convertView.getTag();
        }
        // A null item returns the row with whatever sections and text it already had.
        if (item == null) {
            return convertView;
        }
        /* 类型为1时显示上方布局，否则显示下方布局及回复按钮。 */
        if (type == 1) {
            // Visibility is set explicitly on every bind rather than relying on the sections
            // hidden at creation.
            holder.topLayout.setVisibility(View.VISIBLE);
            holder.bottomLayout.setVisibility(View.GONE);
            ViewUtils2.loadImage(holder.avatarView, item.getImage());
            ViewUtils2.setText2(holder.timeView, item.getCreate_time());
            ViewUtils2.setText2(holder.contentView, item.getContent());
        } else {
            holder.topLayout.setVisibility(View.GONE);
            holder.bottomLayout.setVisibility(View.VISIBLE);
            ViewUtils2.loadImage(holder.bottomAvatarView, item.getImage());
            ViewUtils2.setText2(holder.bottomUserNameView, item.getUser_name());
            ViewUtils2.setText2(holder.bottomTimeView, item.getCreate_time());
            ViewUtils2.setText2(holder.bottomContentView, item.getContent());
            // A new listener on each bind ties the reply button to this row's current item and
            // position, replacing the listener from the row's previous use.
            holder.replyView.setOnClickListener(new CommentReplyClickListener(this, item, position));
        }

        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // ListView expects values from 0 to getViewTypeCount()-1, so this field must be 0 or 1.
        // For example, 1 selects the top block and 0 selects the bottom block with the reply
        // button.
        return getItems().get(position).getUser_NameIsEqulsLoginName();
    }

    @Override
    public int getViewTypeCount() {
        // Two types, one per section, matching the values getItemViewType may return.
        return 2;
    }
}
