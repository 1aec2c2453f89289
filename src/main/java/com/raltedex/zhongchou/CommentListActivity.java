/*
 * Shows the paged comment thread of one deal, whose id comes from the "act_comment_extra_id"
 * intent extra, in a pull-to-refresh list, and posts new comments or replies. Loading goes through
 * loadComments with a CommentsLoadCallback, and reloadFirstPage and loadMore manage the pageNo and
 * totalPages fields. A tap on a comment's reply reaches onDataChanged, which stores the target
 * index and prefills the input with a "回复name:" prefix. sendComment then checks login, sees
 * whether the text still holds that prefix, and calls saveReply with the target's pid or
 * postComment without one. Both posts share the "deal_save_comment" action and a
 * PostCommentCallback.
 */
package com.raltedex.zhongchou;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.raltedex.zhongchou.adapter.CommentListAdapter;
import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.listener.DataUpdateListener;
import com.raltedex.zhongchou.model.Comment_listModel;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * “评论列表”界面，支持评论回复
 */
public class CommentListActivity extends BaseActivity implements OnClickListener,
        DataUpdateListener {

    @ViewInject(R.id.act_comment_SDTitle)
    private SDSimpleTitleView titleView = null;

    @ViewInject(R.id.act_comment_list)
    PullToRefreshListView listView = null;

    @ViewInject(R.id.act_comment_et_reply)
    EditText replyEdit = null;
    @ViewInject(R.id.act_comment_tv_reply)
    private TextView replyText = null;
    @ViewInject(R.id.act_comment_iv_reply)
    private ImageView replyImage = null;

    CommentListAdapter adapter = null;
    /**
     * The list shared with CommentListAdapter; replyPosition indexes into it.
     */
    List<Comment_listModel> comments = new ArrayList<Comment_listModel>();
    List<Comment_listModel> pendingComments = new ArrayList<Comment_listModel>();

    /**
     * 1-based page sent as "p"; reloadFirstPage resets it to 1.
     */
    int pageNo = 0; // 页码
    /**
     * Zero means unknown, and loadMore then puts no limit on the page number.
     */
    int totalPages = 0; // 总页数
    private String dealId = null; // ID
    private String content = null; // 评论内容
    /** 回复某人名称前缀，空表示不是回复谁 **/
    String replyPrefix = null;
    /** 回复某人 ，对应Comment_listModel列表的索引 **/
    private int replyPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_comment_list);
        ViewUtils.inject(this);
        init();
    }

    /**
     * 页面初始化
     */
    private void init() {
        bindListeners();
        // Must run before initRefresh, because the first page load reads dealId.
        readDealId();  // 获取 dealId
        initTitle();
        initAdapter();
        initRefresh();
    }

    /**
     * 注册监听器
     */
    private void bindListeners() {
        replyText.setOnClickListener(this);
        replyEdit.setOnKeyListener(new CommentListKeyListener(this));

    }

    /**
     * 获取 dealId
     */
    private void readDealId() {
        Bundle extras = this.getIntent().getExtras();
        // The activity expects this extra; with an empty value loadComments sends no request at
        // all.
        dealId = extras.getString("act_comment_extra_id");
    }

    /**
     * 初始化评论列表功能界面标题
     */
    private void initTitle() {

        titleView.setTitle("话题讨论");
        titleView.setLeftLinearLayout(new CommentListLeftClickListener(this));
        titleView.setLeftButton(getResources()
                .getString(R.string.backtrack),
                R.drawable.ic_header_left, null);
    }

    /**
     * 初始化“评论列表功能”
     */
    private void initAdapter() {
        adapter = new CommentListAdapter(comments, this, this);
        listView.setAdapter(adapter);
    }

    /**
     * 初始化上下拉刷新事件
     */
    private void initRefresh() {
        // BOTH enables pulling at either end; the listener decides whether that means reloading or
        // paging.
        listView.setMode(Mode.BOTH);// 设置可以上下拉刷新

        // 设置上拉刷新文本
        listView.setPullLabel("上拉刷新", Mode.PULL_UP_TO_REFRESH);
        // 设置下拉加载文本
        listView.setPullLabel("下拉加载", Mode.PULL_DOWN_TO_REFRESH);

        listView.setRefreshingLabel("正在刷新", Mode.PULL_UP_TO_REFRESH);
        listView.setRefreshingLabel("正在加载", Mode.PULL_DOWN_TO_REFRESH);

        listView.setReleaseLabel("放开刷新", Mode.PULL_UP_TO_REFRESH);
        listView.setReleaseLabel("放开加载", Mode.PULL_DOWN_TO_REFRESH);

        listView.setOnRefreshListener(new CommentListRefreshListener(this));
        // Loads the first page as soon as the listener is set up, so the list fills on open.
        reloadFirstPage(); // 加载第一页
    }

    /**
     * 加载第一页
     */
    final void reloadFirstPage() {
        pageNo = 1;
        loadComments(false, true);
    }

    /**
     * 加载下一页
     */
    final void loadMore() {
        // With an empty list, paging makes no sense, so the first page is reloaded instead.
        if (comments != null && comments.size() > 0) {
            pageNo++;
            // 总页数为 0 时不限制页码
            if (pageNo > totalPages && totalPages != 0) {
                ToastUtils.show("没有更多数据了!");
                listView.onRefreshComplete();
            } else {
                // The request reads pageNo while it is already incremented, so it asks for the
                // next page; the value is restored right after, for example pageNo 2 sends p=3 and
                // goes back to 2.
                loadComments(true, false);
                pageNo--;
            }
        } else {
            reloadFirstPage(); // 加载第一页
        }
    }

    /**
     * 加载评论列表
     * 
     * @param isPullRefresh
     *            是否为加载更多
     * @param useCache
     *            未使用
     */
    private void loadComments(boolean isPullRefresh, boolean useCache) {
        // No request is made without a deal id, so the list just stays empty.
        if (!TextUtils.isEmpty(dealId)) {
            RequestModel params = new RequestModel();
            params.putAct("deal_comment");
            params.put("id", dealId);
            params.put("p", pageNo);

            CommentsLoadCallback handler = new CommentsLoadCallback(this,
                    isPullRefresh);
            RequestManager.getInstance().post(params, handler);
        }
    }

    /**
     * 发送评论或回复
     */
    private void sendComment() {
        // 仅对已登陆用户允许评论
        if (!App.getInstance().checkLogin()) {
            Intent intent = new Intent(this, LoginActivity.class);
            // Login is started for result with code 1, which onActivityResult checks for.
            startActivityForResult(intent, 1);
            return;
        }

        content = replyEdit.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showWithDuration("亲，请输入评论!", Toast.LENGTH_SHORT);
        } else {
            if (!TextUtils.isEmpty(replyPrefix)) { // 为null 或者空 则表示为非回复某人
                if (content.contains(replyPrefix)) {// 包含了回复某人
                    // The text must be longer than the prefix: with prefix "回复Tom:" (6 chars),
                    // typing only that gives the toast and returns early, keeping the text and the
                    // reply target.
                    if (content.length() <= replyPrefix.length()) {// 没有输入回复信息
                        ToastUtils.show("亲！请输入您对他人的评论");

                        return;
                    }
                    // The reply target is looked up by the stored list index; an empty pid returns
                    // silently and leaves the input unchanged.
                    String pid = comments.get(replyPosition).getPid();
                    if (TextUtils.isEmpty(pid)) {
                        return;
                    }
                    saveReply(pid);

                } else {
                    // If the user deleted the prefix, the text goes out as an ordinary comment
                    // rather than a reply.
                    postComment();
                }
            } else {
                postComment();
            }
            // Reached only after a request was sent, so both the input and the reply target are
            // reset for the next message.
            replyEdit.setText("");
            replyPrefix = null;
        }
    }

    /**
     * 回复信息
     * 
     * @param pid
     */
    private void saveReply(String pid) {
        // 仅对已登陆用户允许评论
        if (!App.getInstance().checkLogin()) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivityForResult(intent, 1);
            return;
        }
        RequestModel params = new RequestModel();
        params.putAct("deal_save_comment");
        params.putUser();

        params.put("deal_id", dealId);
        params.put("content", content);
        // pid links the new comment to the one it replies to; that is its only difference from
        // postComment.
        params.put("pid", pid);

        PostCommentCallback handler = new PostCommentCallback(this);
        RequestManager.getInstance().post(params, handler);

    }

    /**
     * 表情按钮点击，暂无操作
     */
    private void toggleEmoji() {

    }

    /**
     * 同步用户名
     */
    private void syncUserNames() {
        // Walks the comments waiting to be shown after login and sets each user name from its own
        // current value.
        for (int i = 0; i < pendingComments.size(); i++) {
            pendingComments.get(i).setUser_name(
                    pendingComments.get(i).getUser_name());
        }
    }

    /**
     * 发布评论
     */
    private void postComment() {
        // 仅对已登陆用户允许评论
        if (!App.getInstance().checkLogin()) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivityForResult(intent, 1);
            return;
        }
        RequestModel params = new RequestModel();
        params.putAct("deal_save_comment");
        params.putUser();

        params.put("deal_id", dealId);
        params.put("content", content);
        // 提交请求
        PostCommentCallback handler = new PostCommentCallback(this);
        RequestManager.getInstance().post(params, handler);
    }

    @Override
    public void onDataChanged(String nicknameStr, int position) {
        // Called by the adapter when a reply is requested: stores which comment is targeted and
        // prefills the input with the prefix that sendComment looks for.
        replyPosition = position;
        replyPrefix = "回复" + nicknameStr + ":";
        replyEdit.setText("回复" + nicknameStr + ":");
    }

    @Override
    public void refresh() {

    }

    /**
     * 登录回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a login started with request code 1 that returns result code 1 refreshes the
        // adapter with the waiting comments.
        if (requestCode == 1 && resultCode == 1) {
            syncUserNames();
            adapter.refreshItems(pendingComments);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.act_comment_tv_reply: // 发送
            sendComment();
            break;
        case R.id.act_comment_iv_reply: // 表情按钮
            toggleEmoji();
            break;
        default:
            break;
        }
    }

}
