/*
 * Shows a paged, pull-to-refresh list of the projects the user follows. init sets up the title,
 * then the PageModel, list and FocusAdapter, then the pull mode and UcAccountFocusRefreshListener,
 * and finally puts the list into its refreshing state. reload and loadMore are package-visible for
 * use outside this class: reload posts uc_account_focus for the first page, and loadMore asks for
 * the next page while there is one.
 */
package com.raltedex.zhongchou;

import android.os.Bundle;

import com.raltedex.zhongchou.adapter.FocusAdapter;
import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.model.Deal_listModel;
import com.raltedex.zhongchou.model.PageModel;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注列表界面
 * 
 * 
 */
public class UcAccountFocusListActivity extends BaseActivity {

    @ViewInject(R.id.act_uc_account_project_list_sdstv_title)
    private SDSimpleTitleView titleView;
    @ViewInject(R.id.list)
    PullToRefreshListView listView;
    PageModel pageModel;// 实现分页所需要的model
    FocusAdapter dealAdapter;
    List<Deal_listModel> dealList;

    /**
     * 重新请求关注列表的接口
     */
    private void loadFocusList(boolean isLodeMore){
	RequestModel requestModel = new RequestModel();
	requestModel.putAct("uc_account_focus");
	requestModel.putUser();
	// The current page number goes out under the key page.
	requestModel.put("page", pageModel.getPage());
	// The flag tells the callback whether this is a reload (false) or a next-page load (true).
	UcAccountFocusCallback callback = new UcAccountFocusCallback(this, isLodeMore);
	RequestManager.getInstance().post(requestModel, callback);
    }

    /**
     * 重新加载标题栏，重置接口列表
     */
    private void init(){
	initTitle();
	// initAdapter must run before initRefresh. It creates pageModel, which reload and loadMore
	// read once the refresh listener is attached.
	initAdapter();
	initRefresh();
    }

    /**
     * 重置标题栏样式
     */
    private void initTitle(){
	titleView.setTitle("关注的项目");
	titleView.setLeftLinearLayout(new UcAccountFocusLeftClickListener(this));
	titleView.setLeftButton(getResources().getString(R.string.backtrack), R.drawable.ic_header_left, null);
    }

    /**
     * 重置接口列表
     */
    private void initRefresh(){
	// BOTH enables pull-down and pull-up; init posts no request directly, it only puts the list
	// into its refreshing state.
	listView.setMode(Mode.BOTH);
	listView.setOnRefreshListener(new UcAccountFocusRefreshListener(this));
	listView.setRefreshing();
    }

    /**
     * 初始化adapter，向listview绑定adpter,给listItem绑定点击事件监听器
     */
    private void initAdapter(){
	pageModel = new PageModel();
	dealList = new ArrayList<Deal_listModel>();
	dealAdapter =  new FocusAdapter(dealList, this);
	listView.setAdapter(dealAdapter);
	listView.setOnItemClickListener(new UcAccountFocusItemClickListener(this));
    }

    /**
     * 刷新关注列表
     */
    final void reload(){
	pageModel.resetPage();
	loadFocusList(false);
    }
    /**
     * 加载下一页数据
     * 没有更多页时，toast提示亲没有更多数据了
     */
    final void loadMore(){
	// increment returning false means no further page, so the spinner is stopped here because no
	// request will end it. Otherwise the request is built with the advanced page, and pageModel is
	// stepped back right after the post, leaving the stored page where it was before this call.
	if (!pageModel.increment()) {
	    ToastUtils.show("亲!没有更多数据了!");
	    listView.onRefreshComplete();
	} else {
	    loadFocusList(true);
	    pageModel.decrement();
	}
    }

    /**
     * 设置布局文件，并注解该activity中的view，和resid做绑定，刷新界面，
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.act_uc_account_focus_list);
	ViewUtils.inject(this);
	init();
    }

}
